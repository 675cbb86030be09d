/*
 * Sugar ORM table row pairing an idd key with a link. RunLoader.findLink searches lists of these
 * by idd.
 */
package com.prireria.dicasemagrec.Entidades;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

@Table
public class SaveRun extends SugarRecord {
    /**
     * The getId and setId overrides read and write this field, not SugarRecord's.
     */
    private Long id;
    private String idd;
    private String link;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    public String getIdd() {
        return idd;
    }

    public void setIdd(String idd) {
        this.idd = idd;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
