/*
 * Copies a row-major 3x3 matrix into a caller-supplied 4x4 array, putting its third row and column
 * in the fourth row and column and filling the inserted third row and column with identity values.
 */
package garteto.matrix

object Matrix3x3To4x4 {
    @JvmStatic
    fun transform3x3To4x4(matrix3x3: FloatArray, matrix4x4: FloatArray) {
        // Both sizes are checked before anything is written, so an invalid call leaves the output
        // untouched.
        if (matrix3x3.size != 9) throw Exception("Input FloatArray size is ${matrix3x3.size} vs expected 9")
        if (matrix4x4.size != 16) throw Exception("Output FloatArray size is ${matrix4x4.size} vs expected 16")
        val indexOffset = 1
        for (row in 0..3) {
            if (row == 2) continue
            val rowIndexOffset = if (row > 2) indexOffset else 0
            for (col in 0..3) {
                if (col == 2) continue
                val colIndexOffset = if (col > 2) indexOffset else 0
                // output: 4x4
                //[0]  [1]  [2]  [3]
                //[4]  [5]  [6]  [7]
                //[8]  [9]  [10] [11]
                //[12] [13] [14] [15]
                // input: 3x3
                //[0]  [1]  [2]
                //[3]  [4]  [5]
                //[6]  [7]  [8]

                val rowReal = row - rowIndexOffset
                val colReal = col - colIndexOffset
                // Example: row 3, col 3 gives rowReal 2, colReal 2, so 3x3 index 8 goes to 4x4
                // index 15; row 0, col 3 copies 3x3 index 2 to 4x4 index 3.
                val index3x3 = rowReal * 3 + colReal
                val index4x4 = row * 4 + col
                matrix4x4[index4x4] = matrix3x3[index3x3]
            }
        }
        // setting extra column
        for (row in 0..3) {
            matrix4x4[row * 4 + 2] = if (row == 2) 1f else 0f
        }
        // setting extra row
        for (col in 0..3) {
            // Index 10 is written by both filling loops, each time as 1f, so it ends as the only 1
            // in the inserted row and column.
            matrix4x4[8 + col] = if (col == 2) 1f else 0f
        }
    }

}
