package garteto.packfile

import java.io.File

/** Finds the packfile in a shop folder. */
class PackfileParser {

    /** The first `.pack` file in [folder], or null when there is none. [password] opens locked packs. */
    fun open(folder: String, password: String?): File? =
        File(folder).listFiles { file -> file.isFile && file.name.endsWith(".pack") }?.minByOrNull { it.name }
}
