/*
 * Binds the upload-photo layout to a set of text, image, size, rotation and fragment variables and
 * writes them into its views. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears the flags under a lock and updates
 * only the views whose bits are set; bit 0x800 stands for a full refresh from invalidateAll. Edits
 * in the content field flow back into the content variable through the inverse binding listener.
 * The two rotate buttons call the fragment's rotate handlers through small reusable listener
 * objects. The static inflate and bind methods build an instance from the layout and reject a root
 * view whose tag does not match.
 */
package com.dralatix.conference.gallery.view;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.powervote.smc2017.R;
import com.dralatix.conference.gallery.view.upload.PhotoUploadFragment;
import com.dralatix.conference13.BR;
import com.dralatix.qmstylesheet.QMStyleSheet;
import com.dralatix.ui.QMBasicEditText;

public class GalleryUploadFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slots in the array built by mapBindings. These four views, in
     * slots 6 to 9, have ids but receive no bound values.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageLayoutView, 6);
        sViewsWithIds.put(R.id.socialStatusPostHeadingLayout, 7);
        sViewsWithIds.put(R.id.prefixLabel, 8);
        sViewsWithIds.put(R.id.contentTopic, 9);
    }
    // views
    public final TextView charactersLeftTextView;
    public final QMBasicEditText content;
    public final TextView contentTopic;
    public final RelativeLayout imageLayoutView;
    public final ImageView imageView;
    // Two-way binding: pushes the edited text back into the content variable
    private InverseBindingListener contentInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(content);
            setContent(callbackArg_0);
        }
    };
    // variables
    private String mContent;
    private PhotoUploadFragment mUploadFragment;
    private TextWatcher mWatcher;
    private Integer mRotation;
    private Integer mContentLength;
    private Integer mImageMaxHeight;
    private String mContentHint;
    private Integer mContentLengthColor;
    private Integer mImageMaxWidth;
    private Drawable mImageBitmap;
    private OnClickListenerImpl mRotateRightListenerImpl;
    private OnClickListenerImpl1 mRotateLeftListenerImpl;
    /**
     * One bit per variable, from 0x1 for content up to 0x400 for the image drawable, plus 0x800
     * for a full refresh. The constructor's invalidateAll replaces the starting -1 with 0x800.
     */
    private long mDirtyFlags = -1;

    public GalleryUploadFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 10 views indexed by binding slot. Views that later receive values have
        // their tag cleared once they are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.charactersLeftTextView = (TextView) bindings[4];
        this.charactersLeftTextView.setTag(null);
        this.content = (QMBasicEditText) bindings[5];
        this.content.setTag(null);
        this.contentTopic = (TextView) bindings[9];
        this.imageLayoutView = (RelativeLayout) bindings[6];
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.prefixLabel = (TextView) bindings[8];
        this.rotateLeftButton = (ImageButton) bindings[1];
        this.rotateLeftButton.setTag(null);
        this.rotateRightButton = (ImageButton) bindings[3];
        this.rotateRightButton.setTag(null);
        this.socialStatusPostHeadingLayout = (RelativeLayout) bindings[7];
        setRootTag(root);
        // Schedules the first binding pass, with every view treated as dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x800 alone makes every check in
                // executeBindings pass, because every mask there includes that bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not know. styleSheet is accepted but its value
        // is dropped.
        boolean variableSet = true;
        switch(variableId) {
            case BR.content :
                // Each case casts the value to its setter's type, so a value of another type
                // throws ClassCastException.
                setContent((String) variable);
                break;
            case BR.uploadFragment :
                setUploadFragment((PhotoUploadFragment) variable);
                break;
            case BR.watcher :
                setWatcher((TextWatcher) variable);
                break;
            case BR.rotation :
                setRotation((Integer) variable);
                break;
            case BR.contentLength :
                setContentLength((Integer) variable);
                break;
            case BR.imageMaxHeight :
                setImageMaxHeight((Integer) variable);
                break;
            case BR.styleSheet :
                break;
            case BR.contentHint :
                setContentHint((String) variable);
                break;
            case BR.contentLengthColor :
                setContentLengthColor((Integer) variable);
                break;
            case BR.imageMaxWidth :
                setImageMaxWidth((Integer) variable);
                break;
            case BR.imageBitmap :
                setImageBitmap((Drawable) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores nothing, so getStyleSheet returns null whatever was passed here.
     */
    public void setStyleSheet(QMStyleSheet StyleSheet) {
        // not used, ignore
    }

    public QMStyleSheet getStyleSheet() {
        return null;
    }

    public void setContent(String content) {
        this.mContent = content;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. A change made during a pass therefore stays pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    public String getContent() {
        return mContent;
    }
    public void setUploadFragment(PhotoUploadFragment uploadFragment) {
        this.mUploadFragment = uploadFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uploadFragment);
        super.requestRebind();
    }
    public PhotoUploadFragment getUploadFragment() {
        return mUploadFragment;
    }
    public void setWatcher(TextWatcher watcher) {
        this.mWatcher = watcher;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.watcher);
        super.requestRebind();
    }
    public TextWatcher getWatcher() {
        return mWatcher;
    }
    public void setRotation(Integer rotation) {
        this.mRotation = rotation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rotation);
        super.requestRebind();
    }
    public Integer getRotation() {
        return mRotation;
    }
    public void setContentLength(Integer contentLength) {
        this.mContentLength = contentLength;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.contentLength);
        super.requestRebind();
    }
    public Integer getContentLength() {
        return mContentLength;
    }
    public void setImageMaxHeight(Integer imageMaxHeight) {
        this.mImageMaxHeight = imageMaxHeight;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.imageMaxHeight);
        super.requestRebind();
    }
    public Integer getImageMaxHeight() {
        return mImageMaxHeight;
    }
    public void setContentHint(String contentHint) {
        this.mContentHint = contentHint;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.contentHint);
        super.requestRebind();
    }
    public String getContentHint() {
        return mContentHint;
    }
    public void setContentLengthColor(Integer contentLengthColor) {
        this.mContentLengthColor = contentLengthColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.contentLengthColor);
        super.requestRebind();
    }
    public Integer getContentLengthColor() {
        return mContentLengthColor;
    }
    public void setImageMaxWidth(Integer imageMaxWidth) {
        this.mImageMaxWidth = imageMaxWidth;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.imageMaxWidth);
        super.requestRebind();
    }
    public Integer getImageMaxWidth() {
        return mImageMaxWidth;
    }
    public void setImageBitmap(Drawable imageBitmap) {
        this.mImageBitmap = imageBitmap;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.imageBitmap);
        super.requestRebind();
    }
    public Drawable getImageBitmap() {
        return mImageBitmap;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. The variables are read afterwards, and
        // each view update below runs only if its own bit or the full-refresh bit is in the
        // snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelContent = mContent;
        PhotoUploadFragment viewModel = mUploadFragment;
        View.OnClickListener viewModelRotateRightListener = null;
        TextWatcher viewModelWatcher = mWatcher;
        Integer viewModelRotation = mRotation;
        Integer viewModelContentLength = mContentLength;
        Integer viewModelImageMaxHeight = mImageMaxHeight;
        View.OnClickListener viewModelRotateLeftListener = null;
        String contentLengthString = null;
        String viewModelContentHint = mContentHint;
        Integer viewModelContentLengthColor = mContentLengthColor;
        Integer viewModelImageMaxWidth = mImageMaxWidth;
        Drawable viewModelImageBitmap = mImageBitmap;

        // Listeners are rebuilt only when the fragment changes or on a full refresh, and they
        // reuse the same two objects. With a null fragment both stay null, so the buttons end up
        // with no click handler.
        if ((dirtyFlags & 0x802L) != 0 && viewModel != null) {
            viewModelRotateRightListener = ((mRotateRightListenerImpl == null) ? (mRotateRightListenerImpl = new OnClickListenerImpl()) : mRotateRightListenerImpl).setValue(viewModel);
            viewModelRotateLeftListener = ((mRotateLeftListenerImpl == null) ? (mRotateLeftListenerImpl = new OnClickListenerImpl1()) : mRotateLeftListenerImpl).setValue(viewModel);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            // String.valueOf on an Integer gives "null" for a null length instead of throwing; a
            // length of 140 becomes "140".
            contentLengthString = String.valueOf(viewModelContentLength);
        }

        if ((dirtyFlags & 0x810L) != 0) {
            TextViewBindingAdapter.setText(this.charactersLeftTextView, contentLengthString);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.charactersLeftTextView.setTextColor(viewModelContentLengthColor.intValue());
        }
        if ((dirtyFlags & 0x801L) != 0) {
            TextViewBindingAdapter.setText(this.content, viewModelContent);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            this.content.setHint(viewModelContentHint);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.content.addTextChangedListener(viewModelWatcher);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Only on a full refresh: installs the inverse listener so that later edits in the
            // field reach setContent.
            TextViewBindingAdapter.setTextWatcher(this.content, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentInverseBindingListener);
        }
        // 0xa00 combines the max-width bit 0x200 with the full-refresh bit; 0xc00 likewise pairs
        // the drawable bit 0x400 with it.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.imageView.setMaxWidth(viewModelImageMaxWidth);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.imageView.setMaxHeight(viewModelImageMaxHeight);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelImageBitmap);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // Rotation is applied through a static method on PhotoUploadFragment, which receives
            // the image view and the rotation value.
            PhotoUploadFragment.setRotation(this.imageView, viewModelRotation);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.rotateLeftButton.setOnClickListener(viewModelRotateLeftListener);
            this.rotateRightButton.setOnClickListener(viewModelRotateRightListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PhotoUploadFragment value;
        /**
         * Returns null for a null fragment so that the button gets no listener rather than one
         * whose click has no fragment to call.
         */
        public OnClickListenerImpl setValue(PhotoUploadFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the fragment's right-rotation handler. It is attached only
            // after setValue stored a non-null fragment.
            this.value.onRotateRightButton(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PhotoUploadFragment value;
        public OnClickListenerImpl1 setValue(PhotoUploadFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the fragment's left-rotation handler, under the same non-null
            // rule as the right button.
            this.value.onRotateLeftButton(arg0);
        }
    }
    private final LinearLayout rootLayout;
    public final RelativeLayout socialStatusPostHeadingLayout;
    public final TextView prefixLabel;
    public final ImageButton rotateLeftButton;
    public final ImageButton rotateRightButton;
    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static GalleryUploadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryUploadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GalleryUploadFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.upload_photo, root, attachToRoot, bindingComponent);
    }
    public static GalleryUploadFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryUploadFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, and then bind checks the root tag before building the binding.
        return bind(inflater.inflate(R.layout.upload_photo, null, false), bindingComponent);
    }
    public static GalleryUploadFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GalleryUploadFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/upload_photo_0". Any other view, including one with
        // no tag, throws.
        if (!"layout/upload_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GalleryUploadFragmentBinding(bindingComponent, view);
    }
}
