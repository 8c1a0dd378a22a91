/*
 * Pairs a display name with a value for one sort option; both are fixed in the constructor and
 * there are no setters, so an instance never changes after creation.
 */
package com.nordelia.e3e3.entity.local;

/**
 * 排序方式
 */
public class Sort {

        private String name;
        private String value;

        public Sort(String name, String value) {
                this.name = name;
                this.value = value;
        }

        public String getName() {
                return name;
        }

        public String getValue() {
                return value;
        }
}
