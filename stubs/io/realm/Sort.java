// Stand-in for Realm (io.realm): the served Realm AAR cannot run here. Sort order for RealmQuery.sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
