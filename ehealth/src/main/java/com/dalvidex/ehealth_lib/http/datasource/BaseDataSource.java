package com.dalvidex.ehealth_lib.http.datasource;

/**
 * 数据源抽象类
 */

public interface BaseDataSource<T>{

    /**
     * 表示源运行的枚举
     */
    enum Type{

    }

    /**
     * 源的启动流程
     */
    public void start();

    /**
     * 源的执行动作加载
     */
    public void update();

    /**
     * 源的完成销毁
     */
    public void complete();

    /**
     * 数据存储
     */
    public void save(T data);

    /**
     *详细数据源删除的运行
     */
    public void delete(Type delete);


    /**
     * 全部清空
     */
    public void allClear();


    /**
     *返回数据源
     */
    public T getSource();

}
