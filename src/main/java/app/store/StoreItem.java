package app.store;

import java.io.Serializable;

/**
 * Comparable, serializable item that can be stored in and loaded from
 * FileBackedDataStore
 */
public interface StoreItem<T> extends Comparable<T>, Serializable {
}
