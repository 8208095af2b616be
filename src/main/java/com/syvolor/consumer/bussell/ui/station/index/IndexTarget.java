package com.syvolor.consumer.bussell.ui.station.index;

import com.syvolor.consumer.bussell.ui.station.interfaces.IIndexTargetInterface;

/**
 * 索引目标（排序与分组所依据的文字）：即 IIndexTargetInterface
 */
public interface IndexTarget extends IIndexTargetInterface {
}
