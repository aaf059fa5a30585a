// Stand-in for the native effects library's effect builder; only named in a contract here.
package com.picsart.picore.effects

class FXBuilder
