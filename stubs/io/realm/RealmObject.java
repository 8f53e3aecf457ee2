// Stand-in for Realm (io.realm): the served Realm AAR cannot run here. Base class of the stored
// models; an instance is "managed" once Realm holds it as the one live object of its row.
package io.realm;

public abstract class RealmObject {
    /** True for the object Realm stores (the one returned by queries and copyToRealmOrUpdate). */
    transient boolean managed;
}
