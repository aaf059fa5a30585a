package garteto.cloudprojects

/** Supplies the cloud projects settings. */
interface CloudProjectsConfigProvider
