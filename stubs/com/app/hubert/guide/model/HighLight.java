// Stands in for NewbieGuide's HighLight (com.app.hubert.guide.model): the shape a guide page highlights.
package com.app.hubert.guide.model;

public interface HighLight {
    enum Shape {
        OVAL
    }
}
