-- The event's tables: one per kind of record the app reads, each row with _id. Tables that
-- getEventData or a refresh rewrites keep plain INTEGER PRIMARY KEY ids, so that the same rows get
-- the same ids again. SpeakOuts and Photos carry createdAt, "yyyy-MM-dd HH:mm:ss" in UTC, by which
-- the activity feed orders them.
CREATE TABLE Videos (_id INTEGER PRIMARY KEY, objectId TEXT, title TEXT, androidUrl TEXT);
CREATE TABLE Events (_id INTEGER PRIMARY KEY, objectId TEXT, title TEXT, location TEXT, startTime TEXT, endTime TEXT);

-- social
CREATE TABLE SocialStatuses (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    component TEXT NOT NULL,
    objectId TEXT NOT NULL,
    likeStatus INTEGER NOT NULL DEFAULT 0,
    likeCount INTEGER NOT NULL DEFAULT 0,
    commentCount INTEGER NOT NULL DEFAULT 0,
    UNIQUE (component, objectId)
);

-- attendees
CREATE TABLE Attendees (
    _id INTEGER PRIMARY KEY,
    attendeeId TEXT,
    firstName TEXT,
    lastName TEXT,
    title TEXT,
    company TEXT,
    biography TEXT,
    publish INTEGER
);

-- speakouts
CREATE TABLE SpeakOutTopics (_id INTEGER PRIMARY KEY, speakoutTopicId TEXT, title TEXT);
CREATE TABLE SpeakOuts (_id INTEGER PRIMARY KEY, speakoutId TEXT, topicId TEXT, attendeeId TEXT, content TEXT, createdAt TEXT);
CREATE TABLE MyFlaggedContent (_id INTEGER PRIMARY KEY AUTOINCREMENT, attendeeId TEXT, contentType TEXT, objectId TEXT);

-- gallery
CREATE TABLE Galleries (_id INTEGER PRIMARY KEY, galleryId TEXT);
CREATE TABLE Photos (_id INTEGER PRIMARY KEY, photoId TEXT, galleryId TEXT, caption TEXT, image TEXT, createdAt TEXT);
