// Stand-in for the native effects library's effect resource (a file handed to the engine); only named in a contract here.
package com.picsart.picore.effects.resources

class FXResource
