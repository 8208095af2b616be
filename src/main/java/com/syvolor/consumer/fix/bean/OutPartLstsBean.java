/*
 * Holds one part used on an order: name, spec, unit, quantity, unit price and total. The total is
 * a stored field, not computed, so setting a price of 2.5 and a quantity of 4 leaves the total
 * unchanged until it is set to 10.0 separately. All numeric fields are doubles, so a fractional
 * quantity such as 1.5 is kept as is.
 */
package com.syvolor.consumer.fix.bean;

public class OutPartLstsBean {

        private String MeasureUnit;
        private String PartName;
        private String Spec;
        /**
         * A double quantity that starts at 0.0 and has no sign or range check.
         */
        private double StockNum;
        private double Price;
        /**
         * Callers must keep this consistent with StockNum times Price themselves.
         */
        private double TotalPrice;

        public String getMeasureUnit() {
            return MeasureUnit;
        }

        public void setMeasureUnit(String MeasureUnit) {
            this.MeasureUnit = MeasureUnit;
        }

        public String getPartName() {
            return PartName;
        }

        public void setPartName(String PartName) {
            this.PartName = PartName;
        }

        public String getSpec() {
            return Spec;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public double getStockNum() {
            return StockNum;
        }

        public void setStockNum(double StockNum) {
            this.StockNum = StockNum;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getTotalPrice() {
            return TotalPrice;
        }

        public void setTotalPrice(double TotalPrice) {
            this.TotalPrice = TotalPrice;
        }
}
