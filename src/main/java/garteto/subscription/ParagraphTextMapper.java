/*
 * Builds a ParagraphConfig from ParagraphData, filling in a default for each missing part. Text
 * settings become a TextConfig with null strings turned into empty ones. Alignment falls back to
 * CENTER and the main text to an empty string. The primary, secondary and layout styles are
 * resolved through ValueResolver. convert is left to the MapperSuspend default, and map returns
 * its result directly without suspending.
 */
package garteto.subscription;

import com.picsart.mapper.MapperSuspend;
import com.picsart.subscription.ParagraphTextAlignment;
import com.picsart.subscription.TextConfig;
import com.picsart.subscription.model.ParagraphTextAlignmentModel;

import kotlin.coroutines.Continuation;
import garteto.models.LayoutValue;
import garteto.models.LayoutValueType;
import garteto.models.ParagraphConfig;
import garteto.models.ParagraphStyle;
import garteto.models.StyleValue;
import garteto.models.StyleValueType;
import garteto.resolvers.ValueResolver;
import garteto.settings.TextSettings;

import org.jetbrains.annotations.NotNull;

public final class ParagraphTextMapper {

    @NotNull
    public static final MapperSuspend<ParagraphData, ParagraphConfig> mapper = new MapperSuspend<ParagraphData, ParagraphConfig>() {
        @Override
        public final Object map(ParagraphData data, Continuation continuation) {
            TextConfig textConfig;
            ParagraphTextAlignment paragraphTextAlignment;
            TextSettings textSettings = data.getTextSettings();
            // Only the strings inside present settings get defaults; absent settings leave
            // textConfig null rather than producing an empty TextConfig.
            if (textSettings != null) {
                String primaryText = textSettings.getPrimaryText();
                if (primaryText == null) {
                    primaryText = "";
                }
                String secondaryText = textSettings.getSecondaryText();
                if (secondaryText == null) {
                    secondaryText = "";
                }
                textConfig = new TextConfig(primaryText, secondaryText);
            } else {
                textConfig = null;
            }
            ParagraphTextAlignmentModel alignmentModel = data.getAlignment();
            // CENTER covers both a missing model and a model that converts to null; the assignment
            // inside the condition runs only when the model is non-null.
            if (alignmentModel == null || (paragraphTextAlignment = alignmentModel.asParagraphTextAlignment()) == null) {
                paragraphTextAlignment = ParagraphTextAlignment.CENTER;
            }
            String text = data.getText();
            if (text == null) {
                text = "";
            }
            ValueResolver resolver = ValueResolver.INSTANCE;
            StyleValueType.Companion styleType = StyleValueType.Companion;
            // getStyles is read separately for each of the three values, and a missing styles
            // object makes resolve receive null rather than skipping the call.
            ParagraphStyles primaryStyles = data.getStyles();
            StyleValue primaryStyle = resolver.resolve(styleType, primaryStyles != null ? primaryStyles.getPrimary() : null);
            ParagraphStyles secondaryStyles = data.getStyles();
            StyleValue secondaryStyle = resolver.resolve(styleType, secondaryStyles != null ? secondaryStyles.getSecondary() : null);
            LayoutValueType.Companion layoutType = LayoutValueType.Companion;
            ParagraphStyles layoutStyles = data.getStyles();
            LayoutValue layoutValue = resolver.resolve(layoutType, layoutStyles != null ? layoutStyles.getLayout() : null);
            return new ParagraphConfig(textConfig, paragraphTextAlignment, text, new ParagraphStyle(primaryStyle, secondaryStyle, layoutValue));
        }

        @Override
        public final Object convert(ParagraphData data, Continuation continuation) {
            return MapperSuspend.DefaultImpls.convert(this, data, continuation);
        }
    };
}
