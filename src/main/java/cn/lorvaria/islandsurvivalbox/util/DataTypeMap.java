package cn.lorvaria.islandsurvivalbox.util;

public final class DataTypeMap {
}
