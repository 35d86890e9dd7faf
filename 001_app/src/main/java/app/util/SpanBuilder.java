/*
 * Fluent builder for a styled SpannableString. from() replaces the single static text and returns
 * one shared instance, so every chained call, from any caller, acts on the latest text until the
 * next from(). Most styles come in two forms: a range form taking start and end through applySpan,
 * and an Of form that finds the first occurrence of a piece of text through applySpanToText. Spans
 * are set with SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at their edges is not styled. The link
 * methods also give the TextView a LinkMovementMethod so that taps reach the spans.
 */
package app.util;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class SpanBuilder {

    /**
     * One builder shared across the process and created on the first from(). It holds no state of
     * its own; all styling goes to the static text.
     */
    public static SpanBuilder instance;
    /**
     * Null until the first from(), so from() must run before any styling call.
     */
    public static SpannableString s;

    public static SpanBuilder from(String text) {
        if (instance== null) {
            instance = new SpanBuilder();
        }
        // A fresh string is made, so spans built on the previous text are not carried over.
        s = new SpannableString(text);
        return instance;
    }

    /**
     * With dip true the size is read as density-independent pixels, and with false as raw pixels.
     */
    public SpanBuilder absoluteSize(int size, boolean dip, int start, int end) {
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, dip);
        s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder absoluteSizeOf(int size, boolean dip, String content) {
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size, dip);
        return applySpanToText(span, content);
    }

    public final SpanBuilder applySpanToText(Object span, String content) {
        // The search runs on a copy of the text, but the span is set on the shared text.
        SpannableString s = new SpannableString(SpanBuilder.s);
        int start = s.toString().indexOf(content);
        // Only the first match is styled, and missing content leaves the text unchanged. For
        // example, boldOf("b") on "abcb" bolds index 1 to 2 only.
        if (start != -1) {
            SpanBuilder.s.setSpan(span, start, start + content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanBuilder applySpan(Object what, int start, int end) {
        // start and end are character offsets with end exclusive; offsets outside the text make
        // setSpan throw.
        s.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder backgroundColor(int color, int start, int end) {
        BackgroundColorSpan bcs = new BackgroundColorSpan(color);
        s.setSpan(bcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder backgroundColorOf(int color, String content) {
        BackgroundColorSpan bcs = new BackgroundColorSpan(color);
        return applySpanToText(bcs, content);
    }

    public SpanBuilder bold(int start, int end) {
        return applySpan(new StyleSpan(Typeface.BOLD), start, end);
    }

    public SpanBuilder boldOf(String content) {
        return applySpanToText(new StyleSpan(Typeface.BOLD), content);
    }

    public SpanBuilder boldItalic(int start, int end) {
        return applySpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end);
    }

    public SpanBuilder boldItalicOf(String content) {
        return applySpanToText(new StyleSpan(Typeface.BOLD_ITALIC), content);
    }


    public SpanBuilder bullet(int color, int start, int end) {
        // 2 is the gap in pixels between the bullet and the text, and color paints the bullet.
        return applySpan(new BulletSpan(2, color), start, end);
    }

    public SpanBuilder bulletOf(int color, String content) {
        return applySpanToText(new BulletSpan(2, color), content);
    }

    /**
     * Unlike the link methods, this sets no LinkMovementMethod; the TextView needs one for taps to
     * reach the span.
     */
    public SpanBuilder clickable(ClickableSpan clickableSpan, int start, int end) {
        return applySpan(clickableSpan, start, end);
    }

    public SpanBuilder clickableOf(ClickableSpan clickableSpan, String content) {
        return applySpanToText(clickableSpan, content);
    }

    public SpanBuilder foregroundColor(int color, int start, int end) {
        return applySpan(new ForegroundColorSpan(color), start, end);
    }

    public SpanBuilder foregroundColorOf(int color, String content) {
        return applySpanToText(new ForegroundColorSpan(color), content);
    }

    /**
     * text 中的多个 content 一次性设置前景色
     *
     * @param color   前景色
     * @param content 要设置颜色的地方
     */
    public SpanBuilder foregroundColorAll(int color, String content) {
        // Also returns early before any from(). An empty search string would match at the same
        // index without end.
        if (content == null || content.length() == 0 || s==null){
            return this;
        }
        // Both sides are lower-cased, so matching ignores case: "Cat" colours "cat" and "CAT".
        String sContent = new SpannableString(s).toString().toLowerCase(); //拿到原文本
        String lowerContent = content.toLowerCase();
        int startIndex = 0;
        int start;
        while ((start = sContent.indexOf(lowerContent, startIndex)) != -1) {
            int end = start + content.length();
            s.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match, so matches never overlap: "aa" in "aaaa"
            // colours 0 to 2 and 2 to 4.
            startIndex = start + content.length();
        }
        return this;
    }

    public SpanBuilder italic(int start, int end) {
        return applySpan(new StyleSpan(Typeface.ITALIC), start, end);
    }

    public SpanBuilder italicOf(String content) {
        return applySpanToText(new StyleSpan(Typeface.ITALIC), content);
    }

    public SpanBuilder monospace(int start, int end) {
        return applySpan(new TypefaceSpan("monospace"), start, end);
    }

    public SpanBuilder monospaceOf(String content) {
        return applySpanToText(new TypefaceSpan("monospace"), content);
    }

    public SpanBuilder normal(int start, int end) {
        return applySpan(new StyleSpan(Typeface.NORMAL), start, end);
    }

    public SpanBuilder normalOf(String content) {
        return applySpanToText(new StyleSpan(Typeface.NORMAL), content);
    }

    public SpanBuilder quote(int color, int start, int end) {
        return applySpan(new QuoteSpan(color), start, end);
    }

    public SpanBuilder quoteOf(int color, String content) {
        return applySpanToText(new QuoteSpan(color), content);
    }

    /**
     * The factor scales the current text size: 1.5f draws the range 50% larger.
     */
    public SpanBuilder relativeSize(float sizeChange, int start, int end) {
        return applySpan(new RelativeSizeSpan(sizeChange), start, end);
    }

    public SpanBuilder relativeSizeOf(float sizeChange, String content) {
        return applySpanToText(new RelativeSizeSpan(sizeChange), content);
    }

    public SpanBuilder sansSerif(int start, int end) {
        return applySpan(new TypefaceSpan("sans-serif"), start, end);
    }

    public SpanBuilder sansSerifOf(String content) {
        return applySpanToText(new TypefaceSpan("sans-serif"), content);
    }

    /**
     * Stretches glyph width by the factor and leaves the height unchanged.
     */
    public SpanBuilder scaleX(float sizeChange, int start, int end) {
        return applySpan(new ScaleXSpan(sizeChange), start, end);
    }

    public SpanBuilder scaleXOf(float sizeChange, String content) {
        return applySpanToText(new ScaleXSpan(sizeChange), content);
    }

    public SpanBuilder serif(int start, int end) {
        return applySpan(new TypefaceSpan("serif"), start, end);
    }

    public SpanBuilder serifOf(String content) {
        return applySpanToText(new TypefaceSpan("serif"), content);
    }

    public SpanBuilder smsLink(TextView view, String number, int start, int end) {
        // The movement method is set again on each call, since link spans react to taps only
        // through it.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // The number goes into the URI as given, so "123" gives "sms:123".
        return applySpan(new URLSpan("sms:" + number), start, end);
    }

    public SpanBuilder smsLinkOf(TextView view, String number, String content) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return applySpanToText(new URLSpan("sms:" + number), content);
    }

    public SpanBuilder strikethrough(int start, int end) {
        return applySpan(new StrikethroughSpan(), start, end);
    }

    public SpanBuilder strikethroughOf(String content) {
        return applySpanToText(new StrikethroughSpan(), content);
    }

    public SpanBuilder subscript(int start, int end) {
        return applySpan(new SubscriptSpan(), start, end);
    }

    public SpanBuilder subscriptOf(String content) {
        return applySpanToText(new SubscriptSpan(), content);
    }

    public SpanBuilder superscript(int start, int end) {
        return applySpan(new SuperscriptSpan(), start, end);
    }

    public SpanBuilder superscriptOf(String content) {
        return applySpanToText(new SuperscriptSpan(), content);
    }

    public SpanBuilder telLink(TextView view, String number, int start, int end) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // Same as smsLink but with the tel: scheme.
        return applySpan(new URLSpan("tel:" + number), start, end);
    }

    public SpanBuilder telLinkOf(TextView view, String number, String content) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return applySpanToText(new URLSpan("tel:" + number), content);
    }

    public SpanBuilder underline(int start, int end) {
        return applySpan(new UnderlineSpan(), start, end);
    }

    public SpanBuilder underlineOf(String content) {
        return applySpanToText(new UnderlineSpan(), content);
    }

    public SpanBuilder urlLink(TextView view, String url, int start, int end) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // The url string is used as the link target without changes.
        return applySpan(new URLSpan(url), start, end);
    }

    public SpanBuilder urlLinkOf(TextView view, String url, String content) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return applySpanToText(new URLSpan(url), content);
    }

    /**
     * Returns the shared text itself: later styling calls change it, but a later from() creates a
     * new string and leaves this one as it is.
     */
    public SpannableString getSpannable() {
        return s;
    }
}
