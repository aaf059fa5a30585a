package garteto.rxvirtual

/** Any image value a node can read from. */
interface ImageInput
