package garteto.postingtype

/** Offers one way of posting (a posting type) in the posting settings. */
interface PostingTypeProvider
