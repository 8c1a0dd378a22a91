/*
 * Plain data holder for a level: an icon count and an icon type string.
 */
package com.nordelia.commonres.view.level;

/**
 * 等级：数量 + 图标类型
 */
public class Level {
    /**
     * LevelView draws this many icons, capped at five.
     */
    private int levelNum;
    private String levelType;

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }
}
