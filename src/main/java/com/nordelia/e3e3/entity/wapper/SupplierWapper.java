/*
 * Holds a list of Supplier items behind one field; the list is stored and returned as the same
 * reference and stays null until set.
 */
package com.nordelia.e3e3.entity.wapper;

import com.nordelia.e3e3.entity.Supplier;

import java.util.List;

/**
 * 厂商列表
 */
public class SupplierWapper {

        private List<Supplier> suppliers;

        public List<Supplier> getSuppliers() {
                return suppliers;
        }

        public void setSuppliers(List<Supplier> suppliers) {
                this.suppliers = suppliers;
        }
}
