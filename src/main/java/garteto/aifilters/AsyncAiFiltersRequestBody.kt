/*
 * Carries the parameters of an image-generation request that Gson serializes into JSON under the
 * snake_case keys. All constructor parameters are private vals, so the object cannot change after
 * construction. Its values are only visible through serialization, equals and toString. Equality
 * and hashing cover all twelve fields, so two bodies match only when every parameter agrees.
 */
package garteto.aifilters

import com.google.gson.annotations.SerializedName

class AsyncAiFiltersRequestBody(
    @SerializedName("images")
    private val images: List<String>,
    @SerializedName("prompt")
    private val prompt: String,
    @SerializedName("model")
    private val model: String?,
    @SerializedName("negative_prompt")
    private val negativePrompt: String?,
    @SerializedName("use_composed_feature")
    private val useComposedFeature: Boolean,
    @SerializedName("num_output_images")
    private val numOutputImages: Int,
    @SerializedName("controlnet_conditioning_scale")
    private val controlNetConditioningScale: Float,
    @SerializedName("add_noise")
    private val addNoise: Int,
    @SerializedName("guidance_scale")
    private val guidanceScale: Int,
    @SerializedName("seed")
    private val seed: Int,
    @SerializedName("width")
    private val width: Int,
    @SerializedName("height")
    private val height: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AsyncAiFiltersRequestBody) return false
        if (images != other.images) return false
        if (prompt != other.prompt) return false
        if (model != other.model) return false
        if (negativePrompt != other.negativePrompt) return false
        if (useComposedFeature != other.useComposedFeature) return false
        if (numOutputImages != other.numOutputImages) return false
        // compareTo is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode below, which keeps equals and hashCode consistent.
        if (controlNetConditioningScale.compareTo(other.controlNetConditioningScale) != 0) return false
        if (addNoise != other.addNoise) return false
        if (guidanceScale != other.guidanceScale) return false
        if (seed != other.seed) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step folds one field in as 31 * result + fieldHash, and Int overflow simply wraps.
        // For example, a previous result of 2 and a seed of 5 give 31 * 2 + 5 = 67.
        var result = images.hashCode()
        result = 31 * result + prompt.hashCode()
        // A null model or negative prompt contributes 0, the same as any value whose own hash is
        // 0.
        result = 31 * result + (model?.hashCode() ?: 0)
        result = 31 * result + (negativePrompt?.hashCode() ?: 0)
        // On the JVM, Boolean hashes to 1231 for true and 1237 for false.
        result = 31 * result + useComposedFeature.hashCode()
        // Int fields serve as their own hash, so they are added directly.
        result = 31 * result + numOutputImages
        result = 31 * result + controlNetConditioningScale.hashCode()
        result = 31 * result + addNoise
        result = 31 * result + guidanceScale
        result = 31 * result + seed
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        // Prints every field, including the full image list and prompt text.
        return "AsyncAiFiltersRequestBody(" +
                "images=$images, " +
                "prompt=$prompt, " +
                "model=$model, " +
                "negativePrompt=$negativePrompt, " +
                "useComposedFeature=$useComposedFeature, " +
                "numOutputImages=$numOutputImages, " +
                "controlNetConditioningScale=$controlNetConditioningScale, " +
                "addNoise=$addNoise, " +
                "guidanceScale=$guidanceScale, " +
                "seed=$seed, " +
                "width=$width, " +
                "height=$height" +
                ")"
    }


}
