/*
 * Immutable pair of an object key and a display name, as produced by OssManager.listFiles.
 */
package com.bravelin.font.util.oss;

/**
 * 存储桶中的一个文件：fileId 为对象键，fileName 为展示名
 */
public class OssFile {
    private final String fileId;
    private final String fileName;

    public OssFile(String fileId, String fileName) {
        this.fileId = fileId;
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }
}
