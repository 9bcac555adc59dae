/*
 * Binds the speak-out post layout to five variables: post text, a text watcher, a character count,
 * a hint and the count's color. Each setter stores its value, marks one dirty bit and requests a
 * rebind. executeBindings then takes the bits under the lock and pushes only the changed values
 * into the views. The post text is two-way: an inverse listener on the edit text copies typed text
 * back into the content variable. Construction and invalidateAll set the full-invalidation bit,
 * and bind rejects any view not inflated from this layout.
 */
package com.dralatix.conference.speakouts.view;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.powervote.smc2017.R;
import com.dralatix.conference13.BR;

public class SpeakOutPostFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prefixLabel, 4);
        sViewsWithIds.put(R.id.contentTopic, 5);
    }
    // views
    public final android.widget.TextView charactersLeftTextView;
    /**
     * The editable post text, kept in step with mContent in both directions.
     */
    public final com.dralatix.ui.QMBasicEditText content;
    public final android.widget.TextView contentTopic;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView prefixLabel;
    public final android.widget.RelativeLayout socialStatusPostHeadingLayout;
    // variables
    private java.lang.String mContent;
    private android.text.TextWatcher mWatcher;
    private java.lang.Integer mContentLength;
    private java.lang.String mContentHint;
    /**
     * Held as a primitive int, so setVariable unboxes the Integer it receives for this id.
     */
    private int mContentLengthColor;
    // listeners
    private android.databinding.InverseBindingListener contentandroidTextAt = new android.databinding.InverseBindingListener() {
        // Fires when the edit text changes. It reads the text through QMCommonPostFragment.getText
        // and stores it with setContent, which sets bit 0x1 and requests a rebind.
        @Override
        public void onChange() {
            // Inverse of content.getText()
            java.lang.String contentLookUpgetText = com.dralatix.qmactivity.QMCommonPostFragment.getText(content);
            // content
            java.lang.String contentJavaLangObject = mContent;
            if (SpeakOutPostFragmentBinding.this != null) {
                setContent(contentLookUpgetText);
            }
        }
    };


    public SpeakOutPostFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills six slots with the root and its views; slots 0 to 3 come from the layout's binding
        // tags, 4 and 5 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.charactersLeftTextView = (android.widget.TextView) bindings[2];
        // Binding tags are cleared once each view is mapped; prefixLabel and contentTopic were
        // found by id and are left untouched.
        this.charactersLeftTextView.setTag(null);
        this.content = (com.dralatix.ui.QMBasicEditText) bindings[3];
        this.content.setTag(null);
        this.contentTopic = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prefixLabel = (android.widget.TextView) bindings[4];
        this.socialStatusPostHeadingLayout = (android.widget.RelativeLayout) bindings[1];
        this.socialStatusPostHeadingLayout.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x40. Every check in executeBindings includes 0x40, so
                // the next pass binds every view and attaches the inverse listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some value has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * styleSheet is accepted with no effect. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false only for an unknown id, and each cast expects the type of the matching
        // setter.
        boolean variableSet = true;
        switch(variableId) {
            case BR.styleSheet :
            break;
            case BR.content :
                setContent((java.lang.String) variable);
            break;
            case BR.watcher :
                setWatcher((android.text.TextWatcher) variable);
            break;
            case BR.contentLength :
                setContentLength((java.lang.Integer) variable);
            break;
            case BR.contentHint :
                setContentHint((java.lang.String) variable);
            break;
            case BR.contentLengthColor :
                setContentLengthColor((java.lang.Integer) variable);
            break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setStyleSheet(com.dralatix.qmstylesheet.QMStyleSheet StyleSheet) {
    }
    public com.dralatix.qmstylesheet.QMStyleSheet getStyleSheet() {
        return null;
    }
    /**
     * Every setter follows the same steps: store the value, set its own bit under the lock, notify
     * observers of the property, then request a rebind. The bit here is 0x1.
     */
    public void setContent(java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    public java.lang.String getContent() {
        return mContent;
    }
    public void setWatcher(android.text.TextWatcher Watcher) {
        this.mWatcher = Watcher;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.watcher);
        super.requestRebind();
    }
    public android.text.TextWatcher getWatcher() {
        return mWatcher;
    }
    public void setContentLength(java.lang.Integer ContentLength) {
        this.mContentLength = ContentLength;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentLength);
        super.requestRebind();
    }
    public java.lang.Integer getContentLength() {
        return mContentLength;
    }
    public void setContentHint(java.lang.String ContentHint) {
        this.mContentHint = ContentHint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.contentHint);
        super.requestRebind();
    }
    public java.lang.String getContentHint() {
        return mContentHint;
    }
    public void setContentLengthColor(int ContentLengthColor) {
        this.mContentLengthColor = ContentLengthColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.contentLengthColor);
        super.requestRebind();
    }
    public int getContentLengthColor() {
        return mContentLengthColor;
    }

    /**
     * No observable fields are tracked (the super constructor received 0), so this never asks for
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock. A setter that runs during this pass
        // sets a fresh bit for the next pass, and nothing is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Variables are copied once so all views in this pass see the same snapshot.
        final java.lang.String content = mContent;
        final android.text.TextWatcher watcher = mWatcher;
        final java.lang.Integer contentLength = mContentLength;
        java.lang.String contentLengthJavaLangStringValueOfContentLength = null;
        final java.lang.String contentHint = mContentHint;
        final int contentLengthColor = mContentLengthColor;
        boolean contentLengthJavaLangObjectNull = false;
        int contentLengthVWSGONEVWSVISIBLE = 0;
        int contentLengthColor1 = 0;

        // Example for 0x44 (contentLength 0x4 or full 0x40): setContentLength(12) sets the counter
        // text to "12" and shows the heading layout. A null count gives String.valueOf's "null"
        // text, but the layout is set to GONE.
        if ((dirtyFlags & 0x44L) != 0) {

            // read String.valueOf(contentLength)
            contentLengthJavaLangStringValueOfContentLength = java.lang.String.valueOf(contentLength);

            // read contentLength == null
            contentLengthJavaLangObjectNull = (contentLength) == (null);
            if ((dirtyFlags & 0x44L) != 0) {
                if(contentLengthJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read contentLength == null ? View.GONE : View.VISIBLE
                contentLengthVWSGONEVWSVISIBLE = ((contentLengthJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x50 covers a change to contentLengthColor (0x10) or a full invalidation.
        if ((dirtyFlags & 0x50L) != 0) {

                // read contentLengthColor
                contentLengthColor1 = contentLengthColor;
        }
        if ((dirtyFlags & 0x44L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.charactersLeftTextView, contentLengthJavaLangStringValueOfContentLength);
            this.socialStatusPostHeadingLayout.setVisibility(contentLengthVWSGONEVWSVISIBLE);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.charactersLeftTextView.setTextColor(contentLengthColor1);
        }
        // 0x41 covers a content change or a full invalidation. The text is written with
        // QMCommonPostFragment.setText, the counterpart of the getText read by the inverse
        // listener.
        if ((dirtyFlags & 0x41L) != 0) {

            com.dralatix.qmactivity.QMCommonPostFragment.setText(this.content, content);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.content.setHint(contentHint);
        }
        // 0x42 covers a watcher change or a full invalidation, and the current watcher is added as
        // a text listener.
        if ((dirtyFlags & 0x42L) != 0) {

            this.content.addTextChangedListener(watcher);
        }
        // Only on full invalidation, contentandroidTextAt is attached as the text-change hook with
        // the other three hooks null, so ordinary updates do not attach it again.
        if ((dirtyFlags & 0x40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAt);
        }
    }

    /**
     * With a parent, inflation goes through DataBindingUtil.inflate, and attachToRoot decides
     * whether the view joins root.
     */
    public static SpeakOutPostFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SpeakOutPostFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SpeakOutPostFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.speakout_post, root, attachToRoot, bindingComponent);
    }
    public static SpeakOutPostFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, the layout is inflated unattached and then passed to bind, which checks
     * its tag.
     */
    public static SpeakOutPostFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.speakout_post, null, false), bindingComponent);
    }
    public static SpeakOutPostFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SpeakOutPostFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must be layout/speakout_post_0. Any other tag, including no tag at all,
        // throws a RuntimeException.
        if (!"layout/speakout_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpeakOutPostFragmentBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): watcher
        flag 2 (0x4L): contentLength
        flag 3 (0x8L): contentHint
        flag 4 (0x10L): contentLengthColor
        flag 6 (0x40L): null
        flag 7 (0x80L): android.view.View.VISIBLE
        flag 8 (0x100L): android.view.View.GONE
    flag mapping end*/
}
