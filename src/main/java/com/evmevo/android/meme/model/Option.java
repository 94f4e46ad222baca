/*
 * Key and value string entity registered with its OptionDao in DaoSession. All three fields are
 * nullable, and the no-argument constructor leaves them unset.
 */
package com.evmevo.android.meme.model;

public class Option {

    private Long id;
    private String key;
    private String value;

    public Option() {
    }

    public Option(Long id, String key, String value) {
        this.id = id;
        this.key = key;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
