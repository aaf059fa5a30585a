package garteto.core

enum class ViewState { Initial }
