/*
 * Switches one live Boolean that stays null until the first call. Both methods use setValue, so
 * they need the main thread.
 */
package garteto.core

/** Whether a tool screen shows its progress indicator. */
class ProgressHolder {
    @JvmField
    val progress = ObservableLiveData<Boolean>()

    fun showProgress() = progress.setValue(true)

    fun hideProgress() = progress.setValue(false)
}
