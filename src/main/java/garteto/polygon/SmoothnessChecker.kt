package garteto.polygon

import android.graphics.PointF
import garteto.geometry.Geometry
import garteto.geometry.ListUtils

object SmoothnessChecker {

    const val ZERO_INDEX = 0

    @JvmField
    val MAX_ANGLE_RAD = Math.toRadians(170.0)

    // Returns false as soon as a corner of one of the triangles around the point at index is wider than MAX_ANGLE_RAD.
    @JvmStatic
    fun isSmoothAround(index: Int, points: ArrayList<PointF>): Boolean {
        (-1..1).forEach {
            // Offsets -1, 0 and 1 centre the triangle on the neighbours and on the point itself,
            // so every corner touching it is tested.
            val center = index + it
            val vertices = listOf(
                ListUtils.getWrapped(center, points),
                ListUtils.getWrapped(center + 1, points),
                ListUtils.getWrapped(center - 1, points)
            )
            vertices.forEachIndexed { j, corner ->
                val prevVertex = ListUtils.getWrapped(j - 1, vertices)
                val nextVertex = ListUtils.getWrapped(j + 1, vertices)

                // The angle is measured on copies because PointF.offset changes a point in place
                // and would move the polygon's own vertices.
                val prev = PointF(prevVertex.x, prevVertex.y)
                prev.offset(-corner.x, -corner.y)
                val next = PointF(nextVertex.x, nextVertex.y)
                next.offset(-corner.x, -corner.y)

                // Both vectors now start at the corner, so this is the triangle's angle at
                // that corner.
                val angleRad = Geometry.angleBetween(prev, next)
                if (angleRad > MAX_ANGLE_RAD) {
                    return false
                }
            }
        }
        return true
    }
}
