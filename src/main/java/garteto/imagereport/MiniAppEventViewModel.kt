/*
 * A PABaseViewModel that passes the coroutine dispatchers to its base class and holds a mini-app
 * custom event mapper and a search event handler. It declares no methods of its own.
 */
package garteto.imagereport

import com.picsart.base.PABaseViewModel
import com.picsart.profile.dialogs.imagereport.MiniAppCustomEventMapper
import com.picsart.profile.dialogs.imagereport.SearchMiniAppCustomEventHandler
import garteto.dispatchers.CoroutineDispatchers

class MiniAppEventViewModel(
    dispatchers: CoroutineDispatchers,
    val miniAppCustomEventMapper: MiniAppCustomEventMapper,
    val searchMiniAppCustomEventHandler: SearchMiniAppCustomEventHandler
) :
    PABaseViewModel(dispatchers)
