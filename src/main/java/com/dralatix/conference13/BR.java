/*
 * Maps each bindable property name used in layout bindings to a fixed int id. The ids run from 0
 * upward with no gaps, and after _all the names are in alphabetical order, so a new name shifts
 * the ids of every name after it. Code refers to these ids by name, not by number.
 */
package com.dralatix.conference13;

/**
 * A utility class used when binding data to resources in layout files.
 */
public class BR {
  /**
   * Id 0 stands for all properties together and not for a single named one.
   */
  public static final int _all = 0;

  public static final int backgroundColor = 1;

  public static final int commentButtonContentDescription = 2;

  public static final int commentCount = 3;

  public static final int content = 4;

  public static final int contentHint = 5;

  public static final int contentLength = 6;

  public static final int contentLengthColor = 7;

  public static final int feedWidget = 8;

  public static final int fragment = 9;

  public static final int galleryComponent = 10;

  public static final int galleryDetailsFragment = 11;

  public static final int imageBitmap = 12;

  public static final int imageMaxHeight = 13;

  public static final int imageMaxWidth = 14;

  public static final int imageVisibility = 15;

  public static final int isAbleToSeeComments = 16;

  public static final int isAbleToSeeWhoLikes = 17;

  public static final int isCommentsEnabled = 18;

  public static final int isInMySchedule = 19;

  public static final int isLikesEnabled = 20;

  public static final int likeButtonContentDescription = 21;

  public static final int likeCount = 22;

  public static final int likeStatus = 23;

  public static final int myScheduleStatus = 24;

  public static final int postPhotoIcon = 25;

  public static final int postPhotoIconVisibility = 26;

  public static final int rotation = 27;

  public static final int socialComponent = 28;

  public static final int socialStatus = 29;

  public static final int socialWidget = 30;

  public static final int speakOutComponent = 31;

  public static final int speakOutCount = 32;

  public static final int speakOutStatus = 33;

  public static final int speakOutTopicWidget = 34;

  public static final int speakOutWidget = 35;

  public static final int statusObject = 36;

  /**
   * styleSheet and stylesheet differ only in case, so they are separate properties with their own
   * ids, 37 and 38.
   */
  public static final int styleSheet = 37;

  public static final int stylesheet = 38;

  public static final int textColor = 39;

  public static final int uploadFragment = 40;

  public static final int watcher = 41;
}
