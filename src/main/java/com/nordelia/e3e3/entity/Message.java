/*
 * Mutable bean for one message: its id, the user, the message type, a display type name, a key, a
 * title, HTML content, an avatar and a creation time. The getters and setters do no checks, so
 * each field stays null until it is set.
 */
package com.nordelia.e3e3.entity;

/**
 * 消息
 */
public class Message {

        /**产品id*/
        private String id;
        /**
         * Field names with underscores are kept as they are, and their getters and setters repeat
         * them, for example getUser_id.
         */
        private String user_id;
        /**corplog、corpnews、official*/
        private String messageType;
        /**类型名称*/
        private String type;
        /**
         * Stored as given; no code in this class reads it or checks its value.
         */
        private String key;
        private String title;
        /**HTML*/
        private String content;
        private String avatar;
        /**
         * The creation time is kept as a plain string; nothing here parses or formats it.
         */
        private String message_create_time;

        public String getId() {
                return id;
        }

        public void setId(String id) {
                this.id = id;
        }

        public String getUser_id() {
                return user_id;
        }

        public void setUser_id(String user_id) {
                this.user_id = user_id;
        }

        public String getMessageType() {
                return messageType;
        }

        public void setMessageType(String messageType) {
                this.messageType = messageType;
        }

        public String getType() {
                return type;
        }

        public void setType(String type) {
                this.type = type;
        }

        public String getKey() {
                return key;
        }

        public void setKey(String key) {
                this.key = key;
        }

        public String getTitle() {
                return title;
        }

        public void setTitle(String title) {
                this.title = title;
        }

        public String getContent() {
                return content;
        }

        public void setContent(String content) {
                this.content = content;
        }

        public String getAvatar() {
                return avatar;
        }

        public void setAvatar(String avatar) {
                this.avatar = avatar;
        }

        public String getMessage_create_time() {
                return message_create_time;
        }

        public void setMessage_create_time(String message_create_time) {
                this.message_create_time = message_create_time;
        }
}
