/*
 * Mutable holder for a post_id, three post level strings and a realName, with public fields plus
 * getters and setters. Equality rests on realName alone: equals and hashCode ignore the id and
 * levels, so hash-based collections keep one entry per realName.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

import java.util.Objects;

public class WorkPosition {

    public int post_id;
    public String post_level1;
    public String post_level2;
    public String post_level3;
    public String realName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getPost_id() {
        return post_id;
    }

    public void setPost_id(int post_id) {
        this.post_id = post_id;
    }

    public String getPost_level1() {
        return post_level1;
    }

    public void setPost_level1(String post_level1) {
        this.post_level1 = post_level1;
    }

    public String getPost_level2() {
        return post_level2;
    }

    public void setPost_level2(String post_level2) {
        this.post_level2 = post_level2;
    }

    public String getPost_level3() {
        return post_level3;
    }

    public void setPost_level3(String post_level3) {
        this.post_level3 = post_level3;
    }
    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a WorkPosition.
     * Two objects whose realName is null are equal, since Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WorkPosition position=(WorkPosition)o;
        return Objects.equals(realName, position.realName);

    }

    /**
     * Hashes realName only, to match equals. Changing realName while the object is in a HashSet or
     * is a HashMap key leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realName);
    }

    @Override
    public String toString() {
        return "WorkPosition{" +
                "post_id=" + post_id +
                ", post_level1='" + post_level1 + '\'' +
                ", post_level2='" + post_level2 + '\'' +
                ", post_level3='" + post_level3 + '\'' +
                ", realName='" + realName + '\'' +
                '}';
    }
}
