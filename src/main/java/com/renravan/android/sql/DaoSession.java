/*
 * Builds the per-table greenDAO objects for one SQLiteDatabase and hands them out. The constructor
 * first copies each table's DaoConfig from the supplied map and gives the copy an identity scope
 * of the requested type. It then builds each DAO from its copy and this session, and last
 * registers each DAO under its entity class with the base session. clear() empties the identity
 * scopes the constructor set up, and the getters return the DAOs; nothing here reads or writes
 * rows itself.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Holds one config and one DAO per table. All fourteen are created once in the constructor and the
 * fields are final, so each getter always returns the same instance for the life of the session.
 */
public class DaoSession extends AbstractDaoSession {
	String TAG="DaoSession";
    /**
     * Per-table configs owned by this session. Each is the object returned by clone() on the map's
     * entry, and initIdentityScope is called on that object, not on the entry in the map.
     */
    private final DaoConfig noteDaoConfig;
    private final DaoConfig customerDaoConfig;
    private final DaoConfig orderDaoConfig;
    private final DaoConfig monthsDaoConfig;
    private final DaoConfig downloadLoacConfig;
    private final DaoConfig collectionTableConfig;
    private final DaoConfig customizedTableConfig;
    private final DaoConfig actionPlayMusicConfig;
    private final DaoConfig testingResultDaoConfig;
    private final DaoConfig musicCollectionListDaoConfig;
    private final DaoConfig readWorksTableDaoConfig;
    private final DaoConfig PlayRecordDaoConfig;
    private final DaoConfig BabyDataDaoConfig;
    private final DaoConfig babyTestDataDaoConfig;

    /**
     * One DAO per table, each built from the config of the same table above and tied to this
     * session.
     */
    private final NoteDao noteDao;
    private final CustomerDao customerDao;
    private final OrderDao orderDao;
    private final MonthsofAgeDao monthsDao;
    private final DownloadLoaclDao downDao;
    private final CollectionTableDao collectDao;
    private final CustomizedTableDao customDao;
    private final ActionPlayMusicDao actiondao;
    private final TestingResultDao testdao;
    private final MusicCollectionListDao musicidao;
    private final ReadWorksTableDao readcidao;
    private final PlayRecordDao playrecorddao;
    private final BabyDataDao babyDataDao;
    private final BabyTestDataDao babyTestDataDao;
    /**
     * daoConfigMap must hold an entry for every DAO class used below. Map.get returns null for a
     * missing key, and calling clone() on that throws NullPointerException before any DAO exists. The
     * same identityScopeType is applied to every config.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType identityScopeType, Map daoConfigMap) {
        super(db);

        // The map is raw, so each lookup is cast to DaoConfig, and a value of another type throws
        // ClassCastException here. Each config is cloned and given its scope before the next one,
        // and every config exists before any DAO is built.
        noteDaoConfig = ((DaoConfig) daoConfigMap.get(NoteDao.class)).clone();
        noteDaoConfig.initIdentityScope(identityScopeType);

        customerDaoConfig = ((DaoConfig) daoConfigMap.get(CustomerDao.class)).clone();
        customerDaoConfig.initIdentityScope(identityScopeType);

        orderDaoConfig = ((DaoConfig) daoConfigMap.get(OrderDao.class)).clone();
        orderDaoConfig.initIdentityScope(identityScopeType);

        monthsDaoConfig = ((DaoConfig) daoConfigMap.get(MonthsofAgeDao.class)).clone();
        monthsDaoConfig.initIdentityScope(identityScopeType);
        
        downloadLoacConfig = ((DaoConfig) daoConfigMap.get(DownloadLoaclDao.class)).clone();
        downloadLoacConfig.initIdentityScope(identityScopeType);
        
        collectionTableConfig = ((DaoConfig) daoConfigMap.get(CollectionTableDao.class)).clone();
        collectionTableConfig.initIdentityScope(identityScopeType);
        
        customizedTableConfig = ((DaoConfig) daoConfigMap.get(CustomizedTableDao.class)).clone();
        customizedTableConfig.initIdentityScope(identityScopeType);
        
        actionPlayMusicConfig = ((DaoConfig) daoConfigMap.get(ActionPlayMusicDao.class)).clone();
        actionPlayMusicConfig.initIdentityScope(identityScopeType);
        
        testingResultDaoConfig = ((DaoConfig) daoConfigMap.get(TestingResultDao.class)).clone();
        testingResultDaoConfig.initIdentityScope(identityScopeType);
        
        musicCollectionListDaoConfig = ((DaoConfig) daoConfigMap.get(MusicCollectionListDao.class)).clone();
        musicCollectionListDaoConfig.initIdentityScope(identityScopeType);
        
        readWorksTableDaoConfig = ((DaoConfig) daoConfigMap.get(ReadWorksTableDao.class)).clone();
        readWorksTableDaoConfig.initIdentityScope(identityScopeType);
        
        PlayRecordDaoConfig = ((DaoConfig) daoConfigMap.get(PlayRecordDao.class)).clone();
        PlayRecordDaoConfig.initIdentityScope(identityScopeType);
        
        BabyDataDaoConfig = ((DaoConfig) daoConfigMap.get(BabyDataDao.class)).clone();
        BabyDataDaoConfig.initIdentityScope(identityScopeType);

        babyTestDataDaoConfig = ((DaoConfig) daoConfigMap.get(BabyTestDataDao.class)).clone();
        babyTestDataDaoConfig.initIdentityScope(identityScopeType);
        // DAOs are created only after every config has its identity scope, because each DAO takes
        // its config as it stands. Passing this links each DAO back to the session that owns it.
        noteDao = new NoteDao(noteDaoConfig, this);
        customerDao = new CustomerDao(customerDaoConfig, this);
        orderDao = new OrderDao(orderDaoConfig, this);
        monthsDao = new MonthsofAgeDao(monthsDaoConfig, this);
        downDao = new DownloadLoaclDao(downloadLoacConfig, this);
        collectDao = new CollectionTableDao(collectionTableConfig, this);
        customDao = new CustomizedTableDao(customizedTableConfig, this);
        actiondao = new ActionPlayMusicDao(actionPlayMusicConfig, this);
        testdao=new TestingResultDao(testingResultDaoConfig, this);
        musicidao=new MusicCollectionListDao(musicCollectionListDaoConfig, this);
        readcidao=new ReadWorksTableDao(readWorksTableDaoConfig, this);
        playrecorddao=new PlayRecordDao(PlayRecordDaoConfig, this);
        babyDataDao=new BabyDataDao(BabyDataDaoConfig, this);
        babyTestDataDao = new BabyTestDataDao(babyTestDataDaoConfig, this);
        // registerDao maps an entity class to its DAO. The base session's generic insert, update,
        // delete and load calls look up the DAO by the entity's class, so an entity class not
        // registered here cannot be used through those calls.
        registerDao(Note.class, noteDao);
        registerDao(Customer.class, customerDao);
        registerDao(Order.class, orderDao);
        registerDao(MonthsofAge.class, monthsDao);
        registerDao(DownloadLoacl.class, downDao);
        registerDao(CollectionTable.class, collectDao);
        registerDao(CustomizedTable.class, customDao);
        registerDao(ActionPlayMusic.class, actiondao);
        registerDao(TestingResult.class, testdao);
        registerDao(MusicCollectionList.class,musicidao);
        // The key here is ReadWorks while the DAO is ReadWorksTableDao. The key must be the class
        // of the objects later passed to the session's generic methods.
        registerDao(ReadWorks.class, readcidao);
        registerDao(PlayRecord.class, playrecorddao);
        registerDao(BabyData.class, babyDataDao);
        registerDao(BabyTestData.class, babyTestDataDao);
    }

    /**
     * Calls getIdentityScope().clear() on each of the fourteen configs. A table added to the constructor must also be
     * added here, or its config is skipped.
     */
    public void clear() {
        // Only cached entity objects are dropped; rows in the database stay as they are.
        noteDaoConfig.getIdentityScope().clear();
        customerDaoConfig.getIdentityScope().clear();
        orderDaoConfig.getIdentityScope().clear();
        monthsDaoConfig.getIdentityScope().clear();
        downloadLoacConfig.getIdentityScope().clear();
        collectionTableConfig.getIdentityScope().clear();
        customizedTableConfig.getIdentityScope().clear();
        actionPlayMusicConfig.getIdentityScope().clear();
        testingResultDaoConfig.getIdentityScope().clear();
        musicCollectionListDaoConfig.getIdentityScope().clear();
        readWorksTableDaoConfig.getIdentityScope().clear();
        PlayRecordDaoConfig.getIdentityScope().clear();
        BabyDataDaoConfig.getIdentityScope().clear();
        babyTestDataDaoConfig.getIdentityScope().clear();
    }

    public NoteDao getNoteDao() {
        return noteDao;
    }

    public CustomerDao getCustomerDao() {
        return customerDao;
    }

    public OrderDao getOrderDao() {
        return orderDao;
    }
    public MonthsofAgeDao getMonthsofAgeDao() {
        return monthsDao;
    }

	public DownloadLoaclDao getDownloadLoaclDao() {
		return downDao;
	}

	public CollectionTableDao getCollectionTableDao(){
		return collectDao;
	}

	public CustomizedTableDao getCustomizedTableDao(){
		return customDao;
	}
	
	public ActionPlayMusicDao getActionPlayMusicDao(){
		return actiondao;
	}
	
	public TestingResultDao getTestingResultDao(){
		return testdao;
	}

	public MusicCollectionListDao getMusicCollectionListDao() {
		return musicidao;
	}
	public ReadWorksTableDao getReadWorksTableDao(){
		return readcidao;
	}
	public PlayRecordDao getPlayRecordDao(){
		return playrecorddao;
	}
	public  BabyDataDao getBabyDataDao(){
		return babyDataDao;
	}
	/**
	 * Returns the BabyTestDataDao. Unlike the other getters the name has no Dao suffix, so callers
	 * must use this exact name.
	 */
	public BabyTestDataDao getBabyTestData(){
		return babyTestDataDao;
	}
}
