package com.picsart.studio.apiv3.model.item

/** Builds image URLs; the report flow only carries it. */
class ImageUrlBuildUseCase
