-- The event's tables: one per kind of record the app reads, each row with _id.
CREATE TABLE Videos (_id INTEGER PRIMARY KEY, objectId TEXT, title TEXT, androidUrl TEXT);
CREATE TABLE Events (_id INTEGER PRIMARY KEY, objectId TEXT, title TEXT, location TEXT, startTime TEXT, endTime TEXT);
