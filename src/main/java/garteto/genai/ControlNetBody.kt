/*
 * Holds a request body that Gson serializes, writing each field under the JSON key named in its
 * SerializedName annotation. Only inputImageUrl, prompt and controls are non-null; Gson's default
 * settings omit the nullable fields when they are null.
 */
package garteto.genai

import com.google.gson.annotations.SerializedName

/**
 * The annotations use the field: target because Gson reads them from the backing Java fields, not
 * from constructor parameters.
 */
data class ControlNetBody(
    @field:SerializedName("task_type")
    val taskType: String?,
    @field:SerializedName("input_image_url")
    val inputImageUrl: String,
    @field:SerializedName("prompt")
    val prompt: String,
    @field:SerializedName("controls")
    val controls: List<ControlItem>,
    @field:SerializedName("negative_prompt")
    val negativePrompt: String?,
    @field:SerializedName("batch_size")
    val batchSize: Int?,
    @field:SerializedName("n_iters")
    val nIters: Int?,
    @field:SerializedName("width")
    val width: Int?,
    @field:SerializedName("height")
    val height: Int?,
    @field:SerializedName("steps")
    val steps: Int?,
    @field:SerializedName("denoising_strength")
    val denoisingStrength: Double?,
    @field:SerializedName("seed")
    val seed: Int?,
    @field:SerializedName("sampler_name")
    val samplerName: String?,
    @field:SerializedName("resize_mode")
    val resizeMode: Int?,
    @field:SerializedName("cfg_scale")
    val cfgScale: Int?,
    @field:SerializedName("invert_background_color")
    val invertBackgroundColor: Boolean?
)
