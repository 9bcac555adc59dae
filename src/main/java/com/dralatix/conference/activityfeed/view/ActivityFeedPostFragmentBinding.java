/*
 * Connects the activity feed post layout to a set of bindable values and a fragment that handles
 * its clicks. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the bits, clears them, and pushes into the views only
 * the values whose bits are set. The content edit text is bound both ways: the view fills from
 * mContent, and contentInverseBindingListener copies typed text back through setContent. The
 * static inflate and bind methods create an instance from the activityfeed_post layout and check
 * that the root view carries the expected layout tag.
 */
package com.dralatix.conference.activityfeed.view;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;

import com.powervote.smc2017.R;
import com.dralatix.conference13.BR;

public class ActivityFeedPostFragmentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8, 9 and 10 of the array that mapBindings fills, so these three views
     * are found by id. Slots 0 to 7 are found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.socialStatusPostHeadingLayout, 8);
        sViewsWithIds.put(R.id.prefixLabel, 9);
        sViewsWithIds.put(R.id.contentTopic, 10);
    }
    // views
    public final android.widget.TextView charactersLeftTextView;
    /**
     * Its text is bound both ways: executeBindings writes mContent into it, and
     * contentInverseBindingListener reads it back into mContent.
     */
    public final com.dralatix.ui.QMBasicEditText content;
    public final android.widget.TextView contentTopic;
    public final android.widget.RelativeLayout imageLayoutView;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView postPhotoButton;
    public final android.widget.TextView prefixLabel;
    public final android.widget.ImageButton rotateLeftButton;
    public final android.widget.ImageButton rotateRightButton;
    public final android.widget.RelativeLayout socialStatusPostHeadingLayout;
    /**
     * Slot 0 of the bindings array, the layout's root LinearLayout; it stays private and only has
     * its binding tag cleared.
     */
    private final android.widget.LinearLayout rootView;
    // variables
    private String mContent;
    private String mContentHint;
    private Integer mContentLength;
    private Integer mContentLengthColor;
    /**
     * Supplies the handlers for the three click listeners below; while it is null, executeBindings
     * leaves those buttons without listeners.
     */
    private ActivityFeedPostFragment mFragment;
    private Drawable mImageBitmap;
    private Integer mImageMaxHeight;
    private Integer mImageMaxWidth;
    private Integer mImageVisibility;
    private Drawable mPostPhotoIcon;
    private Integer mPostPhotoIconVisibility;
    private Integer mRotation;
    private TextWatcher mWatcher;
    // listeners
    private OnClickListenerImpl mPostPhotoClickListener;
    private OnClickListenerImpl1 mRotateLeftClickListener;
    private OnClickListenerImpl2 mRotateRightClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener contentInverseBindingListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of content.text writes back into this binding's content variable
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(content);
            java.lang.String currentContent = mContent;
            // Sets bit 0x1 and schedules a rebind that writes the same text back into the view;
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // typing does not loop.
            setContent(callbackArg_0);
        }
    };
    // runtime flags for deferred data bindings
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to super is the number of observable fields this binding watches; none are
     * watched, which is why onFieldChange can return false.
     */
    public ActivityFeedPostFragmentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated view tree and fills an 11-slot array, matching tagged views by their
        // tag index and the others by the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.charactersLeftTextView = (android.widget.TextView) bindings[5];
        // Clears the binding tags that mapBindings used to find these views; the three views found
        // by id keep their tags.
        this.charactersLeftTextView.setTag(null);
        this.content = (com.dralatix.ui.QMBasicEditText) bindings[7];
        this.content.setTag(null);
        this.contentTopic = (android.widget.TextView) bindings[10];
        this.imageLayoutView = (android.widget.RelativeLayout) bindings[1];
        this.imageLayoutView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[3];
        this.imageView.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.postPhotoButton = (android.widget.ImageView) bindings[6];
        this.postPhotoButton.setTag(null);
        this.prefixLabel = (android.widget.TextView) bindings[9];
        this.rotateLeftButton = (android.widget.ImageButton) bindings[2];
        this.rotateLeftButton.setTag(null);
        this.rotateRightButton = (android.widget.ImageButton) bindings[4];
        this.rotateRightButton.setTag(null);
        this.socialStatusPostHeadingLayout = (android.widget.RelativeLayout) bindings[8];
        // Stores this binding on the root view so that later lookups of the root can return it.
        setRootTag(root);
        // Marks every binding dirty so that the first pass pushes all current values into the
        // views.
        invalidateAll();
    }

    @Override

    public void invalidateAll() {
        synchronized(this) {
                // 16384 is 0x4000, and every mask tested in executeBindings includes 0x4000, so
                // after this assignment every branch runs on the next pass. Plain assignment
                // instead of OR is enough because this bit already covers all branches.
                mDirtyFlags = 16384;
        }
        // Schedules executeBindings rather than running it right away, so several invalidations or
        // setter calls before the next frame end in a single pass.
        requestRebind();
    }
    @Override

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, whether it came from a setter or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override

    public boolean setVariable(int variableId, Object variable)  {
        // Lets callers bind by BR id without knowing the concrete setter. Each case casts the
        // argument, so an object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
                case BR.content :
                        setContent((java.lang.String) variable);
                        break;
                case BR.styleSheet :
                        // styleSheet is accepted, but setStyleSheet keeps nothing and getStyleSheet
                        // always returns null.
                        setStyleSheet((com.dralatix.qmstylesheet.QMStyleSheet) variable);
                        break;
                case BR.contentHint :
                        setContentHint((java.lang.String) variable);
                        break;
                case BR.contentLength :
                        setContentLength((java.lang.Integer) variable);
                        break;
                case BR.contentLengthColor :
                        setContentLengthColor((java.lang.Integer) variable);
                        break;
                case BR.fragment :
                        setFragment((com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment) variable);
                        break;
                case BR.imageBitmap :
                        setImageBitmap((android.graphics.drawable.Drawable) variable);
                        break;
                case BR.imageMaxHeight :
                        setImageMaxHeight((java.lang.Integer) variable);
                        break;
                case BR.imageMaxWidth :
                        setImageMaxWidth((java.lang.Integer) variable);
                        break;
                case BR.imageVisibility :
                        setImageVisibility((java.lang.Integer) variable);
                        break;
                case BR.postPhotoIcon :
                        setPostPhotoIcon((android.graphics.drawable.Drawable) variable);
                        break;
                case BR.postPhotoIconVisibility :
                        setPostPhotoIconVisibility((java.lang.Integer) variable);
                        break;
                case BR.rotation :
                        setRotation((java.lang.Integer) variable);
                        break;
                case BR.watcher :
                        setWatcher((android.text.TextWatcher) variable);
                        break;
            default:
                // A false return tells the caller that this layout declares no variable with that
                // id.
                variableSet = false;
                    break;
        }    return variableSet;
    }

    public void setStyleSheet(com.dralatix.qmstylesheet.QMStyleSheet StyleSheet) {
    }
    public com.dralatix.qmstylesheet.QMStyleSheet getStyleSheet() {

        return null;
    }

    /**
     * Each setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify observers of this binding, then request a rebind. The bit is what decides which views
     * executeBindings touches. Here the bit is 0x1, which drives the content text.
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
    /**
     * Bit 0x2 drives the branch that adds this watcher to the content view.
     */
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
    public void setRotation(java.lang.Integer Rotation) {
        this.mRotation = Rotation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rotation);
        super.requestRebind();
    }
    public java.lang.Integer getRotation() {
        return mRotation;
    }
    public void setPostPhotoIcon(android.graphics.drawable.Drawable PostPhotoIcon) {
        this.mPostPhotoIcon = PostPhotoIcon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.postPhotoIcon);
        super.requestRebind();
    }
    public android.graphics.drawable.Drawable getPostPhotoIcon() {
        return mPostPhotoIcon;
    }
    public void setPostPhotoIconVisibility(java.lang.Integer PostPhotoIconVisibility) {
        this.mPostPhotoIconVisibility = PostPhotoIconVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.postPhotoIconVisibility);
        super.requestRebind();
    }
    public java.lang.Integer getPostPhotoIconVisibility() {
        return mPostPhotoIconVisibility;
    }
    /**
     * Bit 0x20 drives charactersLeftTextView. For example, setContentLength(12) sets 0x20, so on
     * the next pass 0x20 & 0x4020 is non-zero and the label shows "12".
     */
    public void setContentLength(java.lang.Integer ContentLength) {
        this.mContentLength = ContentLength;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contentLength);
        super.requestRebind();
    }
    public java.lang.Integer getContentLength() {
        return mContentLength;
    }
    public void setImageMaxHeight(java.lang.Integer ImageMaxHeight) {
        this.mImageMaxHeight = ImageMaxHeight;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.imageMaxHeight);
        super.requestRebind();
    }
    public java.lang.Integer getImageMaxHeight() {
        return mImageMaxHeight;
    }
    public void setContentHint(java.lang.String ContentHint) {
        this.mContentHint = ContentHint;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.contentHint);
        super.requestRebind();
    }
    public java.lang.String getContentHint() {
        return mContentHint;
    }
    /**
     * Bit 0x100 rebuilds the three click listeners from this fragment on the next pass.
     */
    public void setFragment(com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public com.dralatix.conference.activityfeed.view.ActivityFeedPostFragment getFragment() {
        return mFragment;
    }
    /**
     * Bit 0x200 drives the text color of charactersLeftTextView.
     */
    public void setContentLengthColor(java.lang.Integer ContentLengthColor) {
        this.mContentLengthColor = ContentLengthColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.contentLengthColor);
        super.requestRebind();
    }
    public java.lang.Integer getContentLengthColor() {
        return mContentLengthColor;
    }
    /**
     * Bit 0x800 drives the image view's maximum width.
     */
    public void setImageMaxWidth(java.lang.Integer ImageMaxWidth) {
        this.mImageMaxWidth = ImageMaxWidth;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.imageMaxWidth);
        super.requestRebind();
    }
    public java.lang.Integer getImageMaxWidth() {
        return mImageMaxWidth;
    }
    public void setImageVisibility(java.lang.Integer ImageVisibility) {
        this.mImageVisibility = ImageVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.imageVisibility);
        super.requestRebind();
    }
    public java.lang.Integer getImageVisibility() {
        return mImageVisibility;
    }
    /**
     * Bit 0x2000 drives the drawable shown in imageView.
     */
    public void setImageBitmap(android.graphics.drawable.Drawable ImageBitmap) {
        this.mImageBitmap = ImageBitmap;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.imageBitmap);
        super.requestRebind();
    }
    public android.graphics.drawable.Drawable getImageBitmap() {
        return mImageBitmap;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset in one synchronized block. A setter that runs while this
        // pass is in progress sets its bit again and gets a later pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released. A value changed in the meantime is
        // picked up either here or by the pass that its new dirty bit requests.
        java.lang.String activityFeedPostFragmentGetContent = mContent;
        ActivityFeedPostFragment activityFeedPostFragment = mFragment;
        android.graphics.drawable.Drawable activityFeedPostFragmentGetPostPhotoIcon = mPostPhotoIcon;
        java.lang.String activityFeedPostFragmentContentLengthContentLengthInteger = null;
        java.lang.Integer contentLengthColor = mContentLengthColor;
        java.lang.Integer imageVisibility = mImageVisibility;
        android.text.TextWatcher watcher = mWatcher;
        java.lang.Integer activityFeedPostFragmentGetRotation = mRotation;
        java.lang.String contentHint = mContentHint;
        android.graphics.drawable.Drawable activityFeedPostFragmentGetImageBitmap = mImageBitmap;
        java.lang.Integer postPhotoIconVisibility = mPostPhotoIconVisibility;
        java.lang.Integer activityFeedPostFragmentGetImageMaxWidth = mImageMaxWidth;
        com.dralatix.conference.activityfeed.view.ActivityFeedPostFragmentBinding.OnClickListenerImpl activityFeedPostFragmentOnPostPhotoAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentPostPhotoClickListener = null;
        java.lang.Integer activityFeedPostFragmentGetImageMaxHeight = mImageMaxHeight;
        com.dralatix.conference.activityfeed.view.ActivityFeedPostFragmentBinding.OnClickListenerImpl1 activityFeedPostFragmentOnRotateLeftButtonAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentRotateLeftClickListener = null;
        java.lang.Integer contentLength = mContentLength;
        com.dralatix.conference.activityfeed.view.ActivityFeedPostFragmentBinding.OnClickListenerImpl2 activityFeedPostFragmentOnRotateRightButtonAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentRotateRightClickListener = null;

        // Runs when contentLength changed (0x20) or on a full invalidation (0x4000).
        // String.valueOf turns a null contentLength into the text "null".
        if ((dirtyFlags & 0x4020L) != 0) {



                // read String.valueOf(contentLength)
                activityFeedPostFragmentContentLengthContentLengthInteger = java.lang.String.valueOf(contentLength);
        }
        // Runs on a fragment change or a full invalidation. When the fragment is null the three
        // listener locals stay null, and the block at 441 then clears the buttons' listeners.
        if ((dirtyFlags & 0x4100L) != 0) {



                // Each listener object is created on first use and then reused. setValue points it
                // at the current fragment and returns the listener itself.
                if (activityFeedPostFragment != null) {
                    // read (activityFeedPostFragment::onPostPhoto)
                    activityFeedPostFragmentOnPostPhotoAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentPostPhotoClickListener = ((mPostPhotoClickListener == null) ? (mPostPhotoClickListener = new com.dralatix.conference.activityfeed.view.ActivityFeedPostFragmentBinding.OnClickListenerImpl()) : mPostPhotoClickListener).setValue(activityFeedPostFragment);
                    // read (activityFeedPostFragment::onRotateLeftButton)
                    activityFeedPostFragmentOnRotateLeftButtonAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentRotateLeftClickListener = ((mRotateLeftClickListener == null) ? (mRotateLeftClickListener = new com.dralatix.conference.activityfeed.view.ActivityFeedPostFragmentBinding.OnClickListenerImpl1()) : mRotateLeftClickListener).setValue(activityFeedPostFragment);
                    // read (activityFeedPostFragment::onRotateRightButton)
                    activityFeedPostFragmentOnRotateRightButtonAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentRotateRightClickListener = ((mRotateRightClickListener == null) ? (mRotateRightClickListener = new com.dralatix.conference.activityfeed.view.ActivityFeedPostFragmentBinding.OnClickListenerImpl2()) : mRotateRightClickListener).setValue(activityFeedPostFragment);
                }
        }
        if ((dirtyFlags & 0x4020L) != 0) {



                // read TextViewBindingAdapter.setText(charactersLeftTextView, activityFeedPostFragmentContentLengthContentLengthInteger)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.charactersLeftTextView, activityFeedPostFragmentContentLengthContentLengthInteger);
        }
        // Runs on a contentLengthColor change (0x200) or a full invalidation; the Integer is
        // unboxed to an int color.
        if ((dirtyFlags & 0x4200L) != 0) {



                // read charactersLeftTextView.setTextColor(contentLengthColor)
                this.charactersLeftTextView.setTextColor(contentLengthColor.intValue());
        }
        // Runs on a content change (0x1) or a full invalidation. This write and the inverse
        // listener together keep mContent and the view's text in step.
        if ((dirtyFlags & 0x4001L) != 0) {



                // read TextViewBindingAdapter.setText(content, activityFeedPostFragmentGetContent)
                android.databinding.adapters.TextViewBindingAdapter.setText(this.content, activityFeedPostFragmentGetContent);
        }
        if ((dirtyFlags & 0x4080L) != 0) {



                // read content.setHint(contentHint)
                this.content.setHint(contentHint);
        }
        // Runs on a watcher change (0x2) or a full invalidation. Each run adds the current watcher
        // to the view; earlier watchers are not removed here.
        if ((dirtyFlags & 0x4002L) != 0) {



                // read content.addTextChangedListener(watcher)
                this.content.addTextChangedListener(watcher);
        }
        // Only the full-invalidation bit 0x4000 reaches this block, so the inverse listener is
        // attached when the binding is created and again after each invalidateAll. Passing null
        // for the other three callbacks leaves the inverse listener as the only work done.
        if ((dirtyFlags & 0x4000L) != 0) {



                // attach the inverse binding listener for content.text
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentInverseBindingListener);
        }
        // 0x5000 is the full-invalidation bit plus imageVisibility's bit 0x1000; the Integer is
        // unboxed for setVisibility.
        if ((dirtyFlags & 0x5000L) != 0) {



                // read imageLayoutView.setVisibility(imageVisibility)
                this.imageLayoutView.setVisibility(imageVisibility);
        }
        // 0x4800 combines the full-invalidation bit with imageMaxWidth's bit 0x800.
        if ((dirtyFlags & 0x4800L) != 0) {



                // read ImageView.setMaxWidth(imageView, activityFeedPostFragmentGetImageMaxWidth)
                this.imageView.setMaxWidth(activityFeedPostFragmentGetImageMaxWidth);
        }
        // 0x4040 combines the full-invalidation bit with imageMaxHeight's bit 0x40.
        if ((dirtyFlags & 0x4040L) != 0) {



                // read ImageView.setMaxHeight(imageView, activityFeedPostFragmentGetImageMaxHeight)
                this.imageView.setMaxHeight(activityFeedPostFragmentGetImageMaxHeight);
        }
        // 0x6000 combines the full-invalidation bit with imageBitmap's bit 0x2000.
        if ((dirtyFlags & 0x6000L) != 0) {



                // read ImageViewBindingAdapter.setImageDrawable(imageView, activityFeedPostFragmentGetImageBitmap)
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, activityFeedPostFragmentGetImageBitmap);
        }
        // Runs on a rotation change (0x4) or a full invalidation, and hands both the image view
        // and the current rotation to PhotoUploadFragment.setRotation.
        if ((dirtyFlags & 0x4004L) != 0) {



                // read PhotoUploadFragment.setRotation(imageView, activityFeedPostFragmentGetRotation)
                com.dralatix.conference.gallery.view.upload.PhotoUploadFragment.setRotation(this.imageView, activityFeedPostFragmentGetRotation);
        }
        // Uses the listeners built at 351. When the fragment is null all three are null, so the
        // buttons lose their click listeners rather than keeping an old fragment's.
        if ((dirtyFlags & 0x4100L) != 0) {



                // read ImageView.setOnClickListener(postPhotoButton, activityFeedPostFragmentOnPostPhotoAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentPostPhotoClickListener)
                this.postPhotoButton.setOnClickListener(activityFeedPostFragmentOnPostPhotoAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentPostPhotoClickListener);
                // read ImageButton.setOnClickListener(rotateLeftButton, activityFeedPostFragmentOnRotateLeftButtonAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentRotateLeftClickListener)
                this.rotateLeftButton.setOnClickListener(activityFeedPostFragmentOnRotateLeftButtonAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentRotateLeftClickListener);
                // read ImageButton.setOnClickListener(rotateRightButton, activityFeedPostFragmentOnRotateRightButtonAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentRotateRightClickListener)
                this.rotateRightButton.setOnClickListener(activityFeedPostFragmentOnRotateRightButtonAndroidViewViewComDralatixConferenceActivityfeedViewActivityFeedPostFragmentRotateRightClickListener);
        }
        // 0x4008 combines the full-invalidation bit with postPhotoIcon's bit 0x8.
        if ((dirtyFlags & 0x4008L) != 0) {



                // read ImageViewBindingAdapter.setImageDrawable(postPhotoButton, activityFeedPostFragmentGetPostPhotoIcon)
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.postPhotoButton, activityFeedPostFragmentGetPostPhotoIcon);
        }
        // 0x4010 combines the full-invalidation bit with postPhotoIconVisibility's bit 0x10; the
        // Integer is unboxed for setVisibility.
        if ((dirtyFlags & 0x4010L) != 0) {



                // read postPhotoButton.setVisibility(postPhotoIconVisibility)
                this.postPhotoButton.setVisibility(postPhotoIconVisibility);
        }
    }

    /**
     * Uses the default DataBindingComponent; the four-argument overload does the inflation.
     */
    public static ActivityFeedPostFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedPostFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout under root, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return (ActivityFeedPostFragmentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activityfeed_post, root, attachToRoot, bindingComponent);
    }
    public static ActivityFeedPostFragmentBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent; the two-argument overload does the work.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedPostFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached from any parent and binds the resulting root view.
        return bind(inflater.inflate(R.layout.activityfeed_post, null, false), bindingComponent);
    }
    public static ActivityFeedPostFragmentBinding bind(android.view.View view) {
        // Uses the default DataBindingComponent and delegates to the two-argument bind.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedPostFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of the activityfeed_post layout carries this tag. Any other view, including one
        // with a null tag, is rejected with a RuntimeException before the constructor reads its
        // children.
        if (!"layout/activityfeed_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedPostFragmentBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment whose onPostPhoto handles clicks; it is replaced on each binding pass that
         * reaches the listener block.
         */
        private ActivityFeedPostFragment value;
        /**
         * Returns null for a null fragment, so the caller ends up setting no listener instead of
         * one that would call into null.
         */
        public OnClickListenerImpl setValue(ActivityFeedPostFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the fragment's onPostPhoto.
            this.value.onPostPhoto(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, wired to rotateLeftButton and forwarding clicks to
     * onRotateLeftButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ActivityFeedPostFragment value;
        public OnClickListenerImpl1 setValue(ActivityFeedPostFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRotateLeftButton(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, wired to rotateRightButton and forwarding clicks to
     * onRotateRightButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ActivityFeedPostFragment value;
        public OnClickListenerImpl2 setValue(ActivityFeedPostFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRotateRightButton(arg0); 
        }
    }

}
