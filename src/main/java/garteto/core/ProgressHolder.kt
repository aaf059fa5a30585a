package garteto.core

/** Whether a tool screen shows its progress indicator. */
class ProgressHolder {
    @JvmField
    val progress = ObservableLiveData<Boolean>()

    fun showProgress() = progress.l(true)

    fun hideProgress() = progress.l(false)
}
