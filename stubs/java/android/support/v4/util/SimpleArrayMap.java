// Stand-in for the support library's android.support.v4.util.SimpleArrayMap: a small map kept in
// two parallel lists, reachable by key and by index (the served Glide keys its options with it).
package android.support.v4.util;

import java.util.ArrayList;
import java.util.Map;

public class SimpleArrayMap<K, V> {
    /**
     * Keys stay in insertion order and indexOfKey finds them by a linear scan. The support
     * library's SimpleArrayMap keeps keys sorted by hash code and finds them by binary search, so
     * keyAt and valueAt can walk the entries in a different order than it does.
     */
    final ArrayList<K> mKeys = new ArrayList<>();
    final ArrayList<V> mValues = new ArrayList<>();

    public SimpleArrayMap() {
    }

    public int indexOfKey(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        for (int i = 0; i < mKeys.size(); i++) {
            K k = mKeys.get(i);
            if (k == null ? key == null : (k.hashCode() == hash && k.equals(key))) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return mValues.contains(value);
    }

    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? mValues.get(index) : null;
    }

    public K keyAt(int index) {
        return mKeys.get(index);
    }

    public V valueAt(int index) {
        return mValues.get(index);
    }

    public V setValueAt(int index, V value) {
        return mValues.set(index, value);
    }

    public boolean isEmpty() {
        return mKeys.isEmpty();
    }

    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return mValues.set(index, value);
        }
        mKeys.add(key);
        mValues.add(value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        for (int i = 0; i < array.size(); i++) {
            put(array.keyAt(i), array.valueAt(i));
        }
    }

    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public V removeAt(int index) {
        mKeys.remove(index);
        return mValues.remove(index);
    }

    public int size() {
        return mKeys.size();
    }

    public void clear() {
        mKeys.clear();
        mValues.clear();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof SimpleArrayMap) {
            SimpleArrayMap<?, ?> map = (SimpleArrayMap<?, ?>) object;
            if (size() != map.size()) {
                return false;
            }
            for (int i = 0; i < size(); i++) {
                int other = map.indexOfKey(keyAt(i));
                if (other < 0 || !equal(valueAt(i), map.valueAt(other))) {
                    return false;
                }
            }
            return true;
        }
        if (object instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) object;
            if (size() != map.size()) {
                return false;
            }
            for (int i = 0; i < size(); i++) {
                if (!map.containsKey(keyAt(i)) || !equal(valueAt(i), map.get(keyAt(i)))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < size(); i++) {
            K key = keyAt(i);
            V value = valueAt(i);
            result += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size(); i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i) == this ? "(this Map)" : keyAt(i)).append('=')
                    .append(valueAt(i) == this ? "(this Map)" : valueAt(i));
        }
        return sb.append('}').toString();
    }
}
