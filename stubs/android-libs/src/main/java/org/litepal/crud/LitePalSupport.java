// Stand-in for LitePal's LitePalSupport (org.litepal), written from its callers in this app.
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Base of the stored entities. baseObjId is the row's id (column "id"); an entity's own "id"
 * field, where it has one, gets the same value on save.
 */
public class LitePalSupport {

    protected long baseObjId;

    public boolean save() {
        LitePal.save(this);
        return true;
    }
}
