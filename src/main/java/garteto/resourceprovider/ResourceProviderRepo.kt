package garteto.resourceprovider

/** Store of downloadable resources; the repo holder only keeps it. */
interface ResourceProviderRepo
