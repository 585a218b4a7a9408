/*
 * Parses color state list XML whose root element must be selector, turning each direct item child
 * into a state spec and a color. createFromXml moves the parser to the root and checks its name,
 * and createFromXmlInner then walks the children until the selector's end tag. Attributes are
 * resolved through the theme when one is given, and each color's alpha is scaled by an optional
 * alpha attribute. The collected arrays are cut to the exact item count before the ColorStateList
 * is built.
 */
package android.support.v7.b.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class ColorStateListInflaterCompat {
    /**
     * Throws XmlPullParserException when the document has no element or the root is not selector.
     */
    public static ColorStateList createFromXml(Resources res, XmlPullParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Skips to the first start tag or the end of the document. Reaching the end first means
        // the file has no root element.
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        return createFromXmlInner(res, parser, attrs, theme);
    }

    private static ColorStateList createFromXmlInner(Resources resources, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        // This is the depth of the selector's direct children, so a selector at depth 1 gives 2.
        int innerDepth = parser.getDepth() + 1;
        // Starting capacity of 20; each append's returned array replaces these, so larger lists
        // are not cut off.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        int listSize = 0;
        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = parser.getDepth();
            // An end tag shallower than the children can only be the selector's own end tag, which
            // ends the loop.
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
                break;
            }
            // The depth test keeps only direct children, so elements nested inside an item are
            // skipped.
            if (type == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                TypedArray a;
                int[] data = R.styleable.ColorStateListItem;
                // Without a theme only plain attribute values are read through the Resources.
                if (theme == null) {
                    a = resources.obtainAttributes(attrs, data);
                } else {
                    a = theme.obtainStyledAttributes(attrs, data, 0, 0);
                }
                // Items without a color fall back to magenta.
                int color = a.getColor(R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
                float alpha = 1.0f;
                // android:alpha takes precedence over the app's own alpha attribute, and alpha
                // stays 1.0 when neither is set.
                if (a.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
                    alpha = a.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0f);
                } else if (a.hasValue(R.styleable.ColorStateListItem_alpha)) {
                    alpha = a.getFloat(R.styleable.ColorStateListItem_alpha, 1.0f);
                }
                // The TypedArray goes back to its pool here and must not be read afterwards.
                a.recycle();
                int numAttrs = 0;
                // Sized for every attribute on the item, and the trailing slots left by skipped
                // attributes are removed by trimStateSet.
                int[] stateSpec = new int[attrs.getAttributeCount()];
                for (int i = 0; i < stateSpec.length; i++) {
                    int j;
                    int attrResId = attrs.getAttributeNameResource(i);
                    // The color and alpha attributes are not states, so they are left out of the state spec.
                    if (attrResId == android.R.attr.color || attrResId == android.R.attr.alpha || attrResId == R.attr.alpha) {
                        j = numAttrs;
                    } else {
                        j = numAttrs + 1;
                        // A state written as false is stored as its negated id, meaning the state
                        // must be absent; for example state_pressed="false" becomes
                        // -android.R.attr.state_pressed.
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            attrResId = -attrResId;
                        }
                        stateSpec[numAttrs] = attrResId;
                    }
                    // numAttrs counts only the state entries written so far, which is also the
                    // next free slot.
                    numAttrs = j;
                }
                stateSpec = StateSet.trimStateSet(stateSpec, numAttrs);
                // The item's alpha multiplies the color's own alpha, so an opaque color (255) with
                // alpha 0.5 gives round(127.5) = 128.
                colorList = GrowingArrayUtils.append(colorList, listSize, ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha)));
                stateSpecList = GrowingArrayUtils.append(stateSpecList, listSize, stateSpec);
                listSize++;
            }
        }
        // Only the first listSize entries are copied, so ColorStateList gets arrays of exact
        // length, and an empty selector gives empty arrays.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}
