package ads.callbacks;

/**
 * The look TemplateView.setStyles takes for a native ad template. Nothing sets styles, so it holds
 * no values.
 */
public class NativeTemplateStyle {
}
