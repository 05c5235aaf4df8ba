package com.evdenor.api.base.tetra;

import android.dsp.proxy.TetraTalkGroupManagerListener;
import android.dsp.tetra.bean.DsDFolderInfo;
import android.dsp.tetra.bean.DsDGroupInfo;
import android.dsp.tetra.bean.DsPDefaultGroupInfo;
import android.dsp.tetra.bean.DsTFolderInfo;
import android.dsp.tetra.bean.DsTGroupInfo;
import android.dsp.tetra.bean.DsTScanListInfo;

import com.evdenor.api.SDKException;

import java.util.List;

/**
 * * This interface provides the group information management function.
 * <p>
 * * 提供群组信息管理功能的接口
 */
public interface GroupManager {

    /**
     * * get current default group;
     * it returns a 'DsPDefaultGroupInfo' structure
     * <p>
     * * 获取当前的默认组
     * * 接口会返回一个DsPDefaultGroupInfo结构体。
     *
     * @return returns information about the default group
     * @throws SDKException SDKException
     */
    DsPDefaultGroupInfo getTetraPDefaultGroup() throws SDKException;

    /**
     * * get tetra DMO group infomation,it returns an 'DsDGroupInfo structure'
     * <p>
     * * 获取DMO群组信息，接口返回一个DsDGroupInfo结构体的值
     *
     * @param folderIndex folder index
     * @param groupIndex  group index
     * @return returns information about the group
     * @throws SDKException SDKException
     */
    DsDGroupInfo getTetraDReadFolderGroupInfo(int folderIndex, int groupIndex) throws SDKException;

    /**
     * * get tetra DMO groups infomation,it returns a list of 'DsDGroupInfo' structure
     * <p>
     * * 获取DMO群组信息，接口返回一个DsDGroupInfo链表
     *
     * @param folderIndex folder index
     * @return returns the groups of the current folder
     * @throws SDKException SDKException
     */
    List<DsDGroupInfo> getTetraDReadFolderGroups(int folderIndex) throws SDKException;

    /**
     * * get tetra TMO group infomation,it returns an 'DsTGroupInfo' structure
     * <p>
     * * 获取TMO群组信息，接口返回一个DsTGroupInfo结构体的值
     *
     * @param type        0 for folder, 1 for scan list
     * @param folderIndex either index of folder or index of scan list
     * @param groupIndex  index of group in the folder or scan list
     * @return returns information about the group
     * @throws SDKException SDKException
     */
    DsTGroupInfo getTetraTReadFolderGroupInfo(int type, int folderIndex, int groupIndex) throws SDKException;

    /**
     * * get tetra TMO groups infomation,it returns a list of 'DsTGroupInfo' structure
     * <p>
     * * 获取TMO群组信息，接口返回一个DsTGroupInfo链表
     *
     * @param type        0 for folder, 1 for scan list
     * @param folderIndex either index of folder or index of scan list
     * @return returns the groups of the current folder or scan list
     * @throws SDKException SDKException
     */
    List<DsTGroupInfo> getTetraTReadFolderGroups(int type, int folderIndex) throws SDKException;

    /**
     * * get tetra DMO folder infomation,it returns a 'DsDFolderInfo' structure
     * <p>
     * * 获取 DMO文件夹信息，接口返回一个DsDFolderInfo结构体的值
     *
     * @param folderIndex folderIndex
     * @return information about the current DMO folder
     * @throws SDKException SDKException
     */
    DsDFolderInfo getTetraDReadFolderInfo(int folderIndex) throws SDKException;

    /**
     * * get tetra DMO folders infomation,it returns a list of 'DsDFolderInfo' structure
     * <p>
     * * 获取文件夹信息，接口返回一个DsDFolderInfo链表
     *
     * @return returns a list of folder information
     * @throws SDKException SDKException
     */
    List<DsDFolderInfo> getTetraDReadFolders() throws SDKException;

    /**
     * * get tetra TMO folder infomation,it returns a 'DsTFolderInfo' structure
     * <p>
     * * 获取TMO文件夹信息，接口返回一个DsTFolderInfo结构体的值
     *
     * @param folderIndex index of folder
     * @return information about the current TMO folder
     * @throws SDKException SDKException
     */
    DsTFolderInfo getTetraTReadFolderInfo(int folderIndex) throws SDKException;

    /**
     * * get tetra TMO folders infomation,it returns a list of 'DsTFolderInfo' structure
     * <p>
     * * 获取TMO文件夹信息，接口返回一个DsTFolderInfo链表
     *
     * @return returns a list of folder information
     * @throws SDKException SDKException
     */
    List<DsTFolderInfo> getTetraTReadFolders() throws SDKException;

    /**
     * * get tetra TMO scan list infomation,it returns a 'DsTScanListInfo' structure
     * <p>
     * * 获取TMO扫描列表信息，接口返回一个DsTScanListInfo结构体的值
     *
     * @param folderIndex index of scan list
     * @return returns information about the current TMO scan list
     * @throws SDKException SDKException
     */
    DsTScanListInfo getTetraTReadScanInfo(int folderIndex) throws SDKException;

    /**
     * * get tetra TMO scan lists infomation,it returns a list of 'DsTScanListInfo' structure
     * <p>
     * * 获取TMO扫描列表信息，接口返回一个DsTScanListInfo链表
     *
     * @return returns scan list information
     * @throws SDKException SDKException
     */
    List<DsTScanListInfo> getTetraTReadScanList() throws SDKException;

    /**
     * * register listener for the TalkGroupManager object;
     * after registration, relevant messages will be transferred
     * <p>
     * * 注册监听器，注册后相关消息会传递过来
     *
     * @param listener tetraTalkGroupManagerListener
     * @throws SDKException SDKException
     */
    void registerListener(TetraTalkGroupManagerListener listener) throws SDKException;

    /**
     * * unregister listener.
     * <p>
     * * 注销监听
     *
     * @param listener TetraTalkGroupManagerListener
     * @throws SDKException SDKException
     */
    void unregisterListener(TetraTalkGroupManagerListener listener) throws SDKException;

}
