/*
 * Tints an EditText's text cursor by reaching into private TextView fields through reflection.
 * getDrawable picks the resource loader that fits the running API level. setCursorColor uses it to
 * load the cursor drawable the view names and tints that drawable. It then stores the drawable
 * back into the cursor array held by the TextView itself or, from Jelly Bean on, by its editor
 * object.
 */
package com.bravira.form.StarkSpinner.Tools;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

public class EditCursorColor
{

    /**
     * Below Lollipop only the deprecated Resources.getDrawable exists; newer levels use
     * Context.getDrawable, which styles the drawable for the context's theme.
     */
    @SuppressWarnings( "deprecation" )
    public static Drawable getDrawable( final Context context,
                                        final int id )
    {
        final Drawable d;

        if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP )
        {
            d = context.getResources().getDrawable(id);
        }
        else
        {
            d = context.getDrawable(id);
        }

        return d;
    }

    public static void setCursorColor( final EditText editText,
                                       final int color )
    {
        // Any exception, for instance a field absent on some API level, is swallowed below and
        // leaves the cursor as it was.
        try
        {
            // get the resource id of the cursor drawable
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);

            // null when there's no cursor drawable
            final Drawable cursor = getDrawable(editText.getContext(),field.getInt(editText));

            if ( cursor == null )
            {
                return;
            }

            // change cursor to color
            cursor.setColorFilter(color,PorterDuff.Mode.SRC_IN);

            // there's no public setter
            final Class< ? > c;

            final Object object;

            if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN )
            {
                c = TextView.class;
                object = editText;
            }
            else
            {
                // get hold of the editor, because there's no setter for the cursor drawable
                field = TextView.class.getDeclaredField("mEditor");
                field.setAccessible(true);

                object = field.get(editText);
                c = object.getClass();
            }

            field = c.getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            // The same tinted drawable fills both slots of the array.
            field.set(object,new Drawable[]{ cursor,cursor });

        } catch ( final Exception ignored )
        {
            // nothing we can do here
        }
    }

}
