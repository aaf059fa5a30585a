/*
 * Groups the use cases an image report flow receives together: analytics, image URL building,
 * loading the country list, and sending a report as a string plus string map that yields a
 * PackfileResult.
 */
package garteto.imagereport

import com.picsart.studio.apiv3.model.item.ImageUrlBuildUseCase
import kotlin.Pair
import garteto.analytics.AnalyticsUseCase
import garteto.country.Country
import garteto.result.PackfileResult
import garteto.usecase.UseCase

class ImageReportDependencies(
    val analyticsUseCase: AnalyticsUseCase,
    val imageUrlBuildUseCase: ImageUrlBuildUseCase,
    val getCountriesUseCase: UseCase<Unit, List<Country>>,
    val imageReportUseCase: UseCase<Pair<String, Map<String, String>>, PackfileResult<String>>
)
