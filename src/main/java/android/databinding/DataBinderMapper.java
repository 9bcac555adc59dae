/*
 * Maps each binding layout to its binding class, in both directions. getDataBinder switches on a
 * layout id and calls the matching binding's static bind with the inflated view. getLayoutId turns
 * a root view tag of the form "layout/NAME_0" back into that layout id. convertBrIdToString turns
 * a bindable property id into its name by indexing a fixed name table. Unknown input gives null or
 * 0 rather than an exception, so a caller can tell that a layout has no binding.
 */
package android.databinding;

import android.view.View;

import com.dralatix.conference.activityfeed.view.ActivityFeedPostFragmentBinding;
import com.dralatix.conference.gallery.view.GalleryUploadFragmentBinding;
import com.dralatix.conference.social.binding.QMGalleryDetailsSocialStatusBinding;
import com.dralatix.conference.social.binding.QMGalleryThumbnailSocialStatusBinding;
import com.dralatix.conference.social.binding.QMGeneralSocialStatusBinding;
import com.dralatix.conference.social.binding.QMSpeakOutSocialStatusBinding;
import com.dralatix.conference.speakouts.view.SpeakOutPostFragmentBinding;
import com.dralatix.conference13.databinding.CardItemGalleryBinding;
import com.dralatix.conference13.databinding.CardItemSpeakoutsBinding;
import com.powervote.smc2017.R;

/**
 * What the data-binding compiler would generate: maps each binding layout to its binding class.
 * DataBindingUtil asks it for the binding of an inflated layout and for a layout by its root tag.
 */
class DataBinderMapper {

    /**
     * Minimum API level 21; the theme-taking Resources.getDrawable used by DynamicUtil also needs
     * at least this level.
     */
    static final int TARGET_MIN_SDK = 21;

    /**
     * Layout names and binding class names do not line up one to one (gallery_photo binds with
     * QMGalleryDetailsSocialStatusBinding), so each new binding layout needs its own case here and
     * in getLayoutId.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.card_item_gallery:
                return CardItemGalleryBinding.bind(view, bindingComponent);
            case R.layout.card_item_speakouts:
                return CardItemSpeakoutsBinding.bind(view, bindingComponent);
            case R.layout.activityfeed_post:
                return ActivityFeedPostFragmentBinding.bind(view, bindingComponent);
            case R.layout.qm_social_widget:
                return QMGeneralSocialStatusBinding.bind(view, bindingComponent);
            case R.layout.qm_speakout_row_widget:
                return QMSpeakOutSocialStatusBinding.bind(view, bindingComponent);
            case R.layout.speakout_post:
                return SpeakOutPostFragmentBinding.bind(view, bindingComponent);
            case R.layout.gallery_thumbnail:
                return QMGalleryThumbnailSocialStatusBinding.bind(view, bindingComponent);
            case R.layout.gallery_photo:
                return QMGalleryDetailsSocialStatusBinding.bind(view, bindingComponent);
            case R.layout.upload_photo:
                return GalleryUploadFragmentBinding.bind(view, bindingComponent);
        }
        // null tells the caller that the layout id belongs to no binding layout.
        return null;
    }

    /**
     * No layout here binds over several root views, so every layout id gives null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * The layout id for a binding layout's root tag, "layout/NAME_0"; 0 for any other tag.
     */
    int getLayoutId(String tag) {
        // The "_0" suffix marks the layout's root view. For example, tag "layout/gallery_photo_0"
        // gives R.layout.gallery_photo. A null tag matches no constant, because equals is called
        // on the literal, and so falls through to 0.
        if ("layout/card_item_gallery_0".equals(tag)) {
            return R.layout.card_item_gallery;
        }
        if ("layout/card_item_speakouts_0".equals(tag)) {
            return R.layout.card_item_speakouts;
        }
        if ("layout/activityfeed_post_0".equals(tag)) {
            return R.layout.activityfeed_post;
        }
        if ("layout/qm_social_widget_0".equals(tag)) {
            return R.layout.qm_social_widget;
        }
        if ("layout/qm_speakout_row_widget_0".equals(tag)) {
            return R.layout.qm_speakout_row_widget;
        }
        if ("layout/speakout_post_0".equals(tag)) {
            return R.layout.speakout_post;
        }
        if ("layout/gallery_thumbnail_0".equals(tag)) {
            return R.layout.gallery_thumbnail;
        }
        if ("layout/gallery_photo_0".equals(tag)) {
            return R.layout.gallery_photo;
        }
        if ("layout/upload_photo_0".equals(tag)) {
            return R.layout.upload_photo;
        }
        // 0 is never a valid resource id, so it means that the tag names no binding layout.
        return 0;
    }

    String convertBrIdToString(int id) {
        // sKeys holds 42 names, so ids 0 to 41 are valid. For example, id 1 gives
        // "backgroundColor". A negative id or an id of 42 or more gives null instead of throwing.
        return id >= 0 && id < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[id] : null;
    }

    /**
     * Each name's array position is the property id that convertBrIdToString looks up, with "_all"
     * at 0. Inserting or removing a name shifts every later id. "styleSheet" and "stylesheet" are
     * two separate entries.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
                "_all", "backgroundColor", "commentButtonContentDescription", "commentCount", "content",
                "contentHint", "contentLength", "contentLengthColor", "feedWidget", "fragment",
                "galleryComponent", "galleryDetailsFragment", "imageBitmap", "imageMaxHeight", "imageMaxWidth",
                "imageVisibility", "isAbleToSeeComments", "isAbleToSeeWhoLikes", "isCommentsEnabled", "isInMySchedule",
                "isLikesEnabled", "likeButtonContentDescription", "likeCount", "likeStatus", "myScheduleStatus",
                "postPhotoIcon", "postPhotoIconVisibility", "rotation", "socialComponent", "socialStatus",
                "socialWidget", "speakOutComponent", "speakOutCount", "speakOutStatus", "speakOutTopicWidget",
                "speakOutWidget", "statusObject", "styleSheet", "stylesheet", "textColor",
                "uploadFragment", "watcher"};
    }
}
