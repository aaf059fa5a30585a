package garteto.brandkit

/** Opens the brand kit. */
interface BrandKitLauncher
