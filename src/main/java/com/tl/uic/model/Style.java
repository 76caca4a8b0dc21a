/*
 * Holds the visual style of a captured UI element and turns it into a JSONObject. Most numeric
 * fields use -1 to mean unset: clean(), run by the constructor, sets them back to -1, sets hidden
 * to false and empties the extra styles, and getJSON() leaves out any field still at -1 or null.
 * Most color setters keep only the low 24 bits of their argument, so for those fields -1 can come
 * only from clean(). equals() and hashCode() compare the same fixed fields, and both ignore zIndex
 * and extraStyles.
 */
package com.tl.uic.model;

import com.tl.uic.util.LogInternal;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Style extends ModelBase implements Serializable
{
    /**
     * Mask for convertToUnsignedInt: it keeps the low 24 bits and clears the rest, including the
     * sign bits of a negative long.
     */
    private static final long STRIP_BITS = 0xFFFFFF;
    private static final long serialVersionUID = -8622804542409266251L;
    
    /**
     * Colors start at -1 (unset), and the setters for most of them store only the low 24 bits,
     * e.g. setTextColor(0xFF336699L) stores 0x336699.
     */
    private long textColor;
    private long textAlphaColor;
    private long textBGColor;
    private long textBGAlphaColor;
    private long bgColor;
    private long bgAlphaColor;
    private String textAlignment;
    /**
     * Boxed, so it can be null; clean() sets it to false, and getJSON() writes it even when it is
     * false.
     */
    private Boolean hidden;
    /**
     * Padding values are stored as given; -1 means unset and keeps them out of the JSON.
     */
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int paddingLeft;
    /**
     * Written to JSON through its toString(); null leaves it out.
     */
    private TableRowStyleType tableRowStyle;
    /**
     * Unlike the text and background colors, this field and colorPrimary are stored unmasked by
     * their setters, so -1 can still be set here directly.
     */
    private long tableRowStyleColor;
    private long colorPrimary;
    private long colorPrimaryDark;
    private long colorAccent;
    /**
     * clean() does not reset this, so a new Style holds 0 here and getJSON() writes zIndex 0
     * unless it is set to -1.
     */
    private int zIndex;
    /**
     * Copied into the JSON after all fixed fields; the map is kept by reference, so clean()
     * empties whatever map a caller passed in.
     */
    private java.util.HashMap<String, Object> extraStyles;
    
    public Style()
    {
        // Starts from the unset state, so getJSON() on a fresh object yields only hidden false and
        // zIndex 0.
        this.clean();
    }
    
    public final long getTextColor()
    {
        return textColor;
    }

    public final void setTextColor(long textColor)
    {
        this.textColor = this.convertToUnsignedInt(textColor);
    }

    public final long getTextAlphaColor()
    {
        return textAlphaColor;
    }

    public final void setTextAlphaColor(long textAlphaColor)
    {
        this.textAlphaColor = this.convertToUnsignedInt(textAlphaColor);
    }

    public final long getTextBGColor()
    {
        return textBGColor;
    }

    public final void setTextBGColor(long textBGColor)
    {
        this.textBGColor = this.convertToUnsignedInt(textBGColor);
    }

    public final long getTextBGAlphaColor()
    {
        return textBGAlphaColor;
    }

    public final void setTextBGAlphaColor(long textBGAlphaColor)
    {
        this.textBGAlphaColor = this.convertToUnsignedInt(textBGAlphaColor);
    }

    public final long getBgColor()
    {
        return bgColor;
    }

    public final void setBgColor(long bgColor)
    {
        this.bgColor = this.convertToUnsignedInt(bgColor);
    }

    public final long getBgAlphaColor()
    {
        return bgAlphaColor;
    }

    /**
     * Takes an int, which is widened to long before masking; a negative int such as -1 becomes
     * 0xFFFFFF.
     */
    public final void setBgAlphaColor(int bgAlphaColor)
    {
        this.bgAlphaColor = this.convertToUnsignedInt(bgAlphaColor);
    }

    public final Boolean getHidden()
    {
        return hidden;
    }

    public final void setHidden(Boolean hidden)
    {
        this.hidden= hidden;
    }

    public final String getTextAlignment()
    {
        return textAlignment;
    }

    public final void setTextAlignment(String textAlignment) 
    {
        this.textAlignment = textAlignment;
    }

    public final int getPaddingTop()
    {
        return paddingTop;
    }

    public final void setPaddingTop(int paddingTop)
    {
        this.paddingTop = paddingTop;
    }

    public final int getPaddingRight()
    {
        return paddingRight;
    }

    public final void setPaddingRight(int paddingRight)
    {
        this.paddingRight = paddingRight;
    }

    public final int getPaddingBottom() 
    {
        return paddingBottom;
    }

    public final void setPaddingBottom(int paddingBottom)
    {
        this.paddingBottom = paddingBottom;
    }

    public final int getPaddingLeft() 
    {
        return paddingLeft;
    }


    public final void setPaddingLeft(int paddingLeft)
    {
        this.paddingLeft = paddingLeft;
    }
    
    public final TableRowStyleType getTableRowStyle()
    {
        return tableRowStyle;
    }
    
    public final void setTableRowStyle(TableRowStyleType tableRowStyle)
    {
        this.tableRowStyle = tableRowStyle;
    }
    
    public final long getTableRowStyleColor()
    {
        return tableRowStyleColor;
    }
    
    public final void setTableRowStyleColor(long tableRowStyleColor)
    {
        // Stored as given, with no 24-bit mask.
        this.tableRowStyleColor = tableRowStyleColor;
    }
    
    public final long getColorPrimary()
    {
        return colorPrimary;
    }

    public final void setColorPrimary(long colorPrimary)
    {
        // Stored unmasked, like tableRowStyleColor.
        this.colorPrimary = colorPrimary;
    }

    public final long getColorPrimaryDark()
    {
        // Masks again on read; with the field at -1 this returns 0xFFFFFF, which is why getJSON()
        // tests the raw field and not this getter.
        return this.convertToUnsignedInt(colorPrimaryDark);
    }

    public final void setColorPrimaryDark(long colorPrimaryDark)
    {
        this.colorPrimaryDark = this.convertToUnsignedInt(colorPrimaryDark);
    }

    public final long getColorAccent()
    {
        return colorAccent;
    }

    public final void setColorAccent(long colorAccent)
    {
        this.colorAccent = this.convertToUnsignedInt(colorAccent);
    }
    
    public final int getzIndex()
    {
        return zIndex;
    }

    public final void setzIndex(int zIndex)
    {
        this.zIndex = zIndex;
    }
    
    
    public final java.util.HashMap<String, Object> getExtraStyles()
    {
        return extraStyles;
    }
    
    /**
     * Stores the reference; null is allowed and is replaced by a new map at the next clean().
     */
    public final void setExtraStyles(java.util.HashMap<String, Object> extraStyles)
    {
        this.extraStyles = extraStyles;
    }

    @Override
    public final JSONObject getJSON()
    {
        // Builds the object field by field and skips sentinel values, then adds extraStyles last.
        JSONObject json = new JSONObject();
        
        // Any failure is caught below, so the caller gets whatever keys were put before it.
        try
        {
            if (this.getTextColor() != -1)
            {
                json.put("textColor", this.getTextColor());
            }

            if (this.getTextAlphaColor() != -1)
            {
                json.put("textAlphaColor", this.getTextAlphaColor());
            }

            if (this.getTextBGColor() != -1)
            {
                json.put("textBGColor", this.getTextBGColor());
            }

            if (this.getTextBGAlphaColor() != -1)
            {
                json.put("textBGAlphaColor", this.getTextBGAlphaColor());
            }

            if (this.getBgColor() != -1)
            {
                json.put("bgColor", this.getBgColor());
            }

            if (this.getBgAlphaColor() != -1)
            {
                json.put("bgAlphaColor", this.getBgAlphaColor());
            }

            // Written under the key textAlign, not textAlignment.
            if (this.getTextAlignment() != null)
            {
                json.put("textAlign", this.getTextAlignment());
            }
            
            if (this.getPaddingBottom() != -1)
            {
                json.put("paddingBottom", this.getPaddingBottom());
            }
            
            if (this.getPaddingLeft() != -1)
            {
                json.put("paddingLeft", this.getPaddingLeft());
            }
            
            if (this.getPaddingRight() != -1)
            {
                json.put("paddingRight", this.getPaddingRight());
            }

            if (this.getPaddingTop() != -1)
            {
                json.put("paddingTop", this.getPaddingTop());
            }
            
            if (this.getTableRowStyle() != null)
            {
                json.put("tableRowStyle", this.getTableRowStyle().toString());
            }

            if (this.getTableRowStyleColor() != -1) 
            {
                json.put("tableRowStyleColor", this.getTableRowStyleColor());
            }
            
            // Always put; with org.json a null value removes the key instead of storing null, so a
            // null hidden leaves the key out.
            json.put("hidden", this.getHidden());
            
            if (this.getColorPrimary() != -1)
            {
                json.put("colorPrimary", this.getColorPrimary());
            }

            // Checks the field and not getColorPrimaryDark(), because the getter turns -1 into
            // 0xFFFFFF, which never equals -1.
            if (this.colorPrimaryDark != -1)
            {
                json.put("colorPrimaryDark", this.getColorPrimaryDark());
            }

            if (this.getColorAccent() != -1)
            {
                json.put("colorAccent", this.getColorAccent());
            }
            
            if (this.getzIndex() != -1)
            {
                json.put("zIndex", this.getzIndex());
            }
            
            // Put after the fixed fields, so an extra entry keyed like a fixed one, for example
            // textColor, replaces that value, and a null value removes the key.
            if (this.extraStyles != null && this.extraStyles.size() > 0)
            {
                for (Map.Entry<String, Object> entry : this.extraStyles.entrySet())
                {
                  String key = entry.getKey();
                  Object value = entry.getValue();
                  
                  json.put(key, value);
                }   
            }
            
        }
        catch (Exception e)
        {
            // Logged and swallowed: the build stops at the failing put and the partial object is
            // still returned.
            LogInternal.logException(e, "Error creating json object for Style.");
        }

        return json;
    }
    
    @Override
    public final Boolean clean()
    {
        // Fields are assigned directly and not through the color setters, because those would mask
        // -1 to 0xFFFFFF.
        this.textColor = -1;
        this.textAlphaColor = -1;
        this.textBGColor = -1;
        this.textBGAlphaColor = -1;
        this.bgColor = -1;
        this.bgAlphaColor = -1;
        this.setHidden(false);
        this.setTextAlignment(null);
        this.setPaddingBottom(-1);
        this.setPaddingLeft(-1);
        this.setPaddingRight(-1);
        this.setPaddingTop(-1);
        this.setTableRowStyle(null);
        this.tableRowStyleColor = -1;
        this.colorPrimary = -1;
        this.colorPrimaryDark = -1;
        this.colorAccent = -1;
        
        // Reuses an existing map instead of replacing it, so references held elsewhere see it
        // emptied.
        if (this.getExtraStyles() == null)
        {
            this.setExtraStyles(new java.util.HashMap<>());
        }
        else
        {
            this.getExtraStyles().clear();
        }
        return true;
    }
    
    /**
     * Returns l AND 0xFFFFFF as a boxed Long; the result always lies between 0 and 0xFFFFFF, e.g.
     * -1 gives 16777215.
     */
    public final Long convertToUnsignedInt(long l) 
    {
        long ui = l & STRIP_BITS;
        return ui;
    }
    
    @Override
    public final int hashCode()
    {
        // Combines the same fields that equals() compares, using the usual multiply-by-31 fold;
        // zIndex and extraStyles are left out of both methods.
        final int prime = 31;
        int result = 1;
        // Each long is folded to an int by XOR of its two halves: -1 gives 0, and a 24-bit color
        // such as 0x336699 gives itself.
        result = prime * result + (int) (this.bgAlphaColor ^ (this.bgAlphaColor >>> 32));
        result = prime * result + (int) (this.bgColor ^ (this.bgColor >>> 32));
        result = prime * result + ((this.hidden == null) ? 0 : this.hidden.hashCode());
        result = prime * result + this.paddingBottom;
        result = prime * result + this.paddingLeft;
        result = prime * result + this.paddingRight;
        result = prime * result + this.paddingTop;
        // Hashed with hashCode(), while equals() compares this field with != by identity.
        result = prime * result + ((this.tableRowStyle == null) ? 0 : this.tableRowStyle.hashCode());
        result = prime * result + (int) (this.tableRowStyleColor ^ (this.tableRowStyleColor >>> 32));
        result = prime * result + ((this.textAlignment != null) ? this.textAlignment.hashCode() : 0);
        result = prime * result + (int) (this.textAlphaColor ^ (this.textAlphaColor >>> 32));
        result = prime * result + (int) (this.textBGAlphaColor ^ (this.textBGAlphaColor >>> 32));
        result = prime * result + (int) (this.textBGColor ^ (this.textBGColor >>> 32));
        result = prime * result + (int) (this.textColor ^ (this.textColor >>> 32));
        result = prime * result + (int) (this.colorPrimary ^ (this.colorPrimary >>> 32));
        result = prime * result + (int) (this.colorPrimaryDark ^ (this.colorPrimaryDark >>> 32));
        result = prime * result + (int) (this.colorAccent ^ (this.colorAccent >>> 32));
        return result;
    }
    
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // instanceof also accepts subclasses; both this method and hashCode() are final, so
        // subclasses keep the same rule.
        if (!(obj instanceof Style))
            return false;
        
        Style other = (Style) obj;
        if (this.bgAlphaColor != other.bgAlphaColor)
            return false;
        if (this.bgColor != other.bgColor)
            return false;
        if (this.hidden == null)
        {
            if (other.hidden != null)
                return false;
        }
        else if (!this.hidden.equals(other.hidden))
            return false;
        if (this.paddingBottom != other.paddingBottom)
            return false;
        if (this.paddingLeft != other.paddingLeft)
            return false;
        if (this.paddingRight != other.paddingRight)
            return false;
        if (this.paddingTop != other.paddingTop)
            return false;
        // Identity comparison, not equals().
        if (this.tableRowStyle != other.tableRowStyle)
            return false;
        if (this.tableRowStyleColor != other.tableRowStyleColor)
            return false;
        if (this.textAlignment == null)
        {
            if (other.textAlignment != null)
                return false;
        }
        else if (!this.textAlignment.equals(other.textAlignment))
            return false;
        if (this.textAlphaColor != other.textAlphaColor)
            return false;
        if (this.textBGAlphaColor != other.textBGAlphaColor)
            return false;
        if (this.textBGColor != other.textBGColor)
            return false;
        if (this.textColor != other.textColor)
            return false;
        if (this.colorPrimary != other.colorPrimary)
            return false;
        if (this.colorPrimaryDark != other.colorPrimaryDark)
            return false;
        if (this.colorAccent != other.colorAccent)
            return false;
        
        return true;
    }
}
