// Stand-in for the native engine's one-channel 8-bit image buffer (native memory); only held as a reference here.
package com.picsart.picore.jninative.imageing.image

class ImageBuffer8
