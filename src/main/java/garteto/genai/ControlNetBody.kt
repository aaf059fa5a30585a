package garteto.genai

import garteto.Ig.c

/**
 * inputImageUrl, prompt and controls are required; every other field is nullable, so a caller may
 * leave it unset.
 */
data class ControlNetBody(
    @field:c("task_type")
    val taskType: String?,
    @field:c("input_image_url")
    val inputImageUrl: String,
    @field:c("prompt")
    val prompt: String,
    @field:c("controls")
    val controls: List<ControlItem>,
    @field:c("negative_prompt")
    val negativePrompt: String?,
    @field:c("batch_size")
    val batchSize: Int?,
    @field:c("n_iters")
    val nIters: Int?,
    @field:c("width")
    val width: Int?,
    @field:c("height")
    val height: Int?,
    @field:c("steps")
    val steps: Int?,
    @field:c("denoising_strength")
    val denoisingStrength: Double?,
    @field:c("seed")
    val seed: Int?,
    @field:c("sampler_name")
    val samplerName: String?,
    @field:c("resize_mode")
    val resizeMode: Int?,
    @field:c("cfg_scale")
    val cfgScale: Int?,
    @field:c("invert_background_color")
    val invertBackgroundColor: Boolean?
)
