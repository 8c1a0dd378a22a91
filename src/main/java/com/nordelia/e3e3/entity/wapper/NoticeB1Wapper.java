/*
 * Holds a list of Message items behind one field; the list is stored and returned as the same
 * reference and stays null until set.
 */
package com.nordelia.e3e3.entity.wapper;

import com.nordelia.e3e3.entity.Message;

import java.util.List;

/**
 * 厂商消息列表
 */
public class NoticeB1Wapper {

        private List<Message> messages;

        public List<Message> getMessages() {
                return messages;
        }

        public void setMessages(List<Message> messages) {
                this.messages = messages;
        }
}
