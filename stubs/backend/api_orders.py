"""Order endpoints of the shop's mobile API: placing an order from a basket's checkout (the basket
then empties), the order list, details and last order, payment methods, paying, the payment
transaction, cancellation, and shipment tracking. An order moves through its statuses with the
server's clock: a paid (or paid-on-delivery) order is accepted, prepared, sent and delivered a few
minutes apart (data/checkout.json, orderProgressMinutes); a pay-now order waits for its payment."""
import re
import secrets

import accounts
import baskets
import catalog
import core
from accounts import errors, needs_user
from baskets import CHECKOUT, r2
from core import STATE, Answer, iso, now, ok, route

STATE.setdefault('orders', {})    # order id -> order
STATUS_NAMES = CHECKOUT['orderStatuses']
PROGRESS = CHECKOUT['orderProgressMinutes']
PAY_NOW = set(CHECKOUT['payNowMethods'])
SETTLE_SECONDS = 4          # a BLIK or Google Pay payment is confirmed this long after it is made
SHIPPER_OF = {'InPost': 'InPost', 'PolishPostDeliveryPoint': 'Pocztex', 'NeonetPickupPoint': 'XKom', 'Department': 'XKom'}


def provider(method):
    if method.startswith('DotPay'):
        return 'DotPay'
    if method == 'PayPo':
        return 'PayPo'
    if method == 'InstallmentCreditAgricole':
        return 'CreditAgricoleLoanPlatform'
    if method == 'FreeInstallmentSantander':
        return 'SantanderConsumerBank'
    return 'Tpay'


def pay_link(order):
    return '%s/pay.store.example/%s' % (core.ORIGIN, order['transaction']['number'])


# ---- the state of an order, from the clock ----------------------------------------------------

def transaction(order):
    """The order's payment transaction, brought up to date: a payment made settles after a moment."""
    t = order.get('transaction')
    if t and (t['status'] == 'Processing' or t['status'] == 'Pending' and t['method'] == 'Blik') and now() >= t['settleAt']:
        t['status'] = 'Paid'
        order['paidAt'] = t['settleAt']
    return t


def paid(order):
    t = transaction(order)
    return t is not None and t['status'] == 'Paid'


def started(order):
    """Since when the order moves on: when it was paid, or when it was placed if it is paid later
    (on delivery, in the store, by installments). None while it waits for a payment."""
    if order['method'] in PAY_NOW and order['toPay'] > 0:
        return order.get('paidAt') if paid(order) else None
    return order['created']


def status(order):
    if order['cancelled']:
        return 'Canceled'
    since = started(order)
    if since is None:
        return 'New'
    minutes = (now() - since) / 60
    if minutes >= PROGRESS['Delivered']:
        return 'Completed'
    if minutes >= PROGRESS['Sent']:
        return {'Department': 'WaitingInDepartment', 'Courier': 'Sent'}.get(order['group'], 'WaitingInPickupPoint')
    if minutes >= PROGRESS['InRealization']:
        return 'InRealization'
    if minutes >= PROGRESS['Accepted']:
        return 'Accepted'
    return 'New'


def sent(order):
    return status(order) in ('Sent', 'WaitingInDepartment', 'WaitingInPickupPoint', 'Completed')


def cancellation_state(order):
    if order['cancelled']:
        return 'CancellationCompleted'
    return 'ReadyToCancel' if status(order) in ('New', 'Accepted') else 'UnableToCancel'


def last_payment_status(order):
    t = transaction(order)
    if t is None:
        return None
    return {'Pending': 'new', 'Processing': 'processing', 'Paid': 'completed', 'Failed': 'rejected',
            'Cancelled': 'rejected'}.get(t['status'])


def repayable(order):
    return not order['cancelled'] and order['method'] in PAY_NOW and not paid(order) and order['toPay'] > 0


# ---- JSON shapes ------------------------------------------------------------------------------

def transaction_json(order):
    t = transaction(order)
    if t is None:
        return None
    return {'Status': t['status'], 'PayByLinkUrl': pay_link(order) if t['link'] else None, 'Provider': t['provider'],
            'TransactionNumber': t['number'], 'ErrorMessage': t.get('error')}


def status_json(order):
    s = status(order)
    return {'Id': s, 'Name': STATUS_NAMES.get(s, s), 'Description': None,
            'DeliveryDate': iso(order['deliveryDate']) if s != 'Canceled' else None}


def photo(order):
    items = order['basket']['Items']
    return items[0]['ProductHeader']['MainPhoto'] if items else None


def documents(order):
    # The links carry the order's document key, so the PDF viewer can open them without a token.
    url = '%s/mobileapi.shop.example/files/%s-%s-%s.pdf'
    docs = [{'Type': 'Proform', 'Name': 'Order confirmation %s' % order['number'],
             'Url': url % (core.ORIGIN, 'order', order['id'], order['docKey'])}]
    if sent(order) and not order['cancelled']:
        docs.append({'Type': 'Invoice', 'Name': 'Invoice %s' % order['number'],
                     'Url': url % (core.ORIGIN, 'invoice', order['id'], order['docKey'])})
    return docs


def gift_cards_json(order):
    if not order['giftCards']:
        return None
    return {'Status': 'Succeeded', 'TransactionsValue': {'Amount': r2(sum(g['TransactionAmount'] for g in order['giftCards'])),
                                                         'Currency': 'PLN'},
            'GiftCardsCount': len(order['giftCards'])}


def waybill(order):
    return order['waybill'] if sent(order) and order['group'] != 'Department' else None


def header_json(order):
    return {'Id': order['id'], 'Number': order['number'], 'CreateTime': iso(order['created']), 'WaybillNumber': waybill(order),
            'Status': status_json(order), 'BasketHeader': order['header'], 'Photo': photo(order),
            'IsRepaymentViaDotpayPossible': repayable(order), 'CancellationState': cancellation_state(order),
            'DocumentsUrls': documents(order), 'PaymentTransaction': transaction_json(order)}


def order_json(order):
    s = status(order)
    return {'Basket': order['basket'], 'BasketHeader': order['header'], 'CreateTime': iso(order['created']),
            'Dotpay': {'Customer': order['email']}, 'Id': order['id'], 'Number': order['number'], 'Photo': photo(order),
            'Status': status_json(order), 'ReceiveCode': order['receiveCode'], 'WaybillNumber': waybill(order),
            'ToPay': 0.0 if paid(order) or order['cancelled'] else order['toPay'],
            'IsRepaymentViaDotpayPossible': repayable(order), 'LastPaymentStatus': last_payment_status(order),
            'CancellationState': cancellation_state(order), 'PickedShipper': order['shipper'],
            'DocumentsUrls': documents(order), 'GiftCardsPayment': gift_cards_json(order),
            'PaymentTransaction': transaction_json(order),
            'Texts': {'OrderDeliveryDay': ['Delivery %s' % baskets.day_label(order['deliveryDate'])] if s != 'Canceled' else [],
                      'Status': [STATUS_NAMES.get(s, s)]}}


def summary_json(order):
    return {'ProductSummaries': [catalog.product_summary(catalog.product(i['ProductId'])) for i in order['basket']['Items']],
            'Id': order['id'], 'Number': order['number'], 'CreateTime': iso(order['created']), 'WaybillNumber': waybill(order),
            'CancellationState': cancellation_state(order), 'ProformUrl': documents(order)[0]['Url'],
            'InvoiceUrl': next((d['Url'] for d in documents(order) if d['Type'] == 'Invoice'), None),
            'Status': status_json(order), 'BasketHeader': order['header'], 'Photo': photo(order),
            'CorrectInvoiceUrl': None, 'InsuranceUrl': None, 'IsRepaymentViaDotpayPossible': repayable(order)}


def orders_of(account):
    """The account's orders, newest first."""
    return sorted((o for o in STATE['orders'].values() if o['owner'] == account['id']), key=lambda o: o['created'], reverse=True)


def ordered_products(account):
    """[{'product', 'order', 'time'}] for every product of the account's orders that were not cancelled."""
    return [{'product': i['ProductId'], 'order': o['id'], 'time': iso(o['created'])}
            for o in orders_of(account) if not o['cancelled'] for i in o['basket']['Items']]



def own_order(req):
    """(order, None) for the order of the request's path, or (None, the error answer). An order is
    the logged-in customer's; an order placed without an account is known by its id."""
    user = accounts.user_for(req)
    if req.bearer() and user is None:
        return None, accounts.unauthorized(req)
    order = STATE['orders'].get(req.params['id'])
    if order is not None and order['owner'] is not None and user is None:
        return None, accounts.unauthorized(req)
    if order is None or (order['owner'] is not None and order['owner'] != user['id']):
        return None, errors(404, [('NotFound', 'There is no order %s.' % req.params['id'], 'Id')])
    return order, None


# ---- placing an order ---------------------------------------------------------------------------

def snapshot(b):
    """The basket as the order keeps it, with the chosen delivery and payment."""
    co = b['checkout']
    body = baskets.basket_json(b)
    group = baskets.GROUPS[co['group']]
    pay = baskets.PAYMENTS[co['payment']['PaymentMethodId']]
    delivery = baskets.picked_price(b) - pay['AdditionalFee']
    r = co['recipient'] or {}
    addr = r.get('Address') or {}
    contact = {'RecipientName': r.get('Name'), 'Email': r.get('Email'), 'PhoneNumber': r.get('PhoneNumber')}
    params = {'Method': co['group']}
    if co['group'] == 'Courier':
        params['CourierShipment'] = dict(contact, Lines=[addr.get('Street')], Country=addr.get('Country'),
                                         City=addr.get('City'), PostCode=addr.get('PostCode'))
    elif co['group'] == 'Department':
        params['DepartmentShipment'] = dict(contact, DepartmentId=co['department'],
                                            Department=catalog.department_json(catalog.department(co['department'])))
    elif co['group'] == 'InPost':
        p = baskets.point(co['point'])
        params['InPostShipment'] = dict(contact, PackStationId=p['id'], InPostPackStation={
            'BuildingNumber': p['building'], 'City': p['city'], 'GeoLocation': {'Latitude': p['lat'], 'Longitude': p['lon']},
            'Id': p['id'], 'IsActive': p['active'], 'LocationDescription': p['description'], 'OperatingHours': p['hours'],
            'PaymentDescription': p['payment'], 'PostCode': p['postCode'], 'Province': p['province'], 'Street': p['street'],
            'TypeLabel': p['typeLabel']})
    elif co['group'] == 'PolishPostDeliveryPoint':
        p = baskets.point(co['point'])
        params['PolishPostDeliveryPointShipment'] = dict(contact, DeliveryPointCode=p['id'], City=p['city'], PostCode=p['postCode'])
    elif co['group'] == 'NeonetPickupPoint':
        p = baskets.point(co['point'])
        params['NeonetPickupPointShipment'] = {'Code': p['id'], 'RecipientName': r.get('Name') or '', 'Email': r.get('Email') or '',
                                               'PhoneNumber': r.get('PhoneNumber') or '',
                                               'Store': {'Code': p['id'], 'City': p['city'], 'Street': p['street'],
                                                         'BuildingNumber': p['building'], 'Postcode': p['postCode'],
                                                         'LocationDescription': p['description'], 'TypeLabel': p['typeLabel']}}
    inv = co['invoice'] or {}
    body.update(
        Comment=co['comment'] or b['comment'],
        SelectedShipmentMethod={'Id': co['group'], 'Price': catalog.money(delivery), 'ShipmentMethodDescription': None,
                                'Name': group['name'], 'CostRaw': delivery, 'Photo': None},
        SelectedPaymentMethod={'Id': pay['PaymentMethodId'], 'Price': catalog.money(pay['AdditionalFee']),
                               'PaymentMethodDescription': None, 'Name': pay['Description'], 'CostRaw': pay['AdditionalFee'],
                               'Photo': None},
        ShipmentParams=params,
        PaymentsParams=[{'Method': pay['PaymentMethodId'], 'InstallmentPayment': None,
                         'TransferPayment': co['payment'].get('TransferPayment')}],
        InvoiceParams={'Name': inv.get('Name'), 'Lines': [inv['Address']['Street']] if inv.get('Address') else None,
                       'Country': 'PL', 'City': (inv.get('Address') or {}).get('City'),
                       'PostCode': (inv.get('Address') or {}).get('PostCode'), 'TaxNumber': inv.get('TaxNumber'),
                       'EDocumentAccepted': True, 'BuyerType': co['buyer']} if inv else None,
        AvailableAdditions=[], AllowedOptions=[], Messages=[], TotalPrice=catalog.money(baskets.order_price(b)))
    return body


def new_transaction(order, method, status, link):
    order['transaction'] = {'number': 'T%s-%d' % (order['id'], accounts.next_id('transaction', 1)), 'method': method,
                            'status': status, 'provider': provider(method), 'link': link, 'settleAt': now() + SETTLE_SECONDS}


@route('POST', r'Orders')
def create_order(req):
    user = accounts.user_for(req)
    if req.bearer() and user is None:
        return accounts.unauthorized(req)
    b = baskets.find(req.arg('basketToken'))
    if b is None or (b['owner'] is not None and (user is None or user['id'] != b['owner'])):
        return errors(404, [('NotFound', 'There is no basket %s.' % req.arg('basketToken'), 'basketToken')])
    if not b['items']:
        return errors(400, [('BasketEmpty', 'The basket is empty.', 'basketToken')])
    body = req.json()
    selected = {c['Code'] for c in body.get('Consents') or [] if c.get('IsSelected')}
    if 'regulations' not in selected:
        return errors(400, [('RegulationsNotAccepted', 'Accept the regulations to place the order.', 'Consents')])
    baskets.prefill(b, user)
    alerts = baskets.validate(b)
    lacking = baskets.missing(b)
    if alerts or lacking:
        text = '; '.join([m for _, m in alerts] + (['Still to choose: %s.' % ', '.join(lacking)] if lacking else []))
        return errors(400, [('CheckoutIncomplete', text, 'Checkout')])
    for item in b['items']:
        p = catalog.product(item['productId'])
        if item['count'] > p['stock']:
            return errors(400, [('ProductCountExceeded', 'Only %d pieces of %s are available.' % (p['stock'], p['name']),
                                 'ProductId')])
    co = b['checkout']
    price = baskets.order_price(b)
    cards = baskets.gift_cards((co['payment'] or {}).get('GiftCards'), price)
    for g in cards:
        STATE['giftCards'][g['CardNumber']] = g['CardBalanceAfterTransaction']
    for t in (co['payment'] or {}).get('GiftCards') or []:
        STATE['giftCardTokens'].pop(t, None)
    oid = str(accounts.next_id('order', 700001))
    when = max(baskets.earliest(b, co['group'], co['department']), now())
    if co['range']:
        when = max(when, baskets.iso_to_ts(co['range'][0]))
    # The order number is digits (year then id): the app's chat reads "ZAMÓWIENIE #<digits>".
    order = {'id': oid, 'number': '%s%s' % (time_year(), oid), 'owner': user['id'] if user else None,
             'email': (co['recipient'] or {}).get('Email') or (user or {}).get('email'),
             'created': now(), 'basket': snapshot(b), 'group': co['group'], 'method': co['payment']['PaymentMethodId'],
             'shipper': co['shipper'] if co['group'] == 'Courier' else SHIPPER_OF.get(co['group']),
             'header': baskets.header_json(b, price), 'toPay': r2(price - sum(g['TransactionAmount'] for g in cards)),
             'giftCards': cards, 'deliveryDate': when, 'receiveCode': '%06d' % (int(oid) * 7919 % 1000000),
             'waybill': '%014d' % (int(oid) * 104729), 'cancelled': None, 'transaction': None,
             'consents': sorted(selected), 'comment': body.get('Comment'), 'docKey': secrets.token_hex(8)}
    if order['method'] in PAY_NOW and order['toPay'] > 0:
        # A BLIK payment is not started until the app sends the code it asks for next.
        new_transaction(order, order['method'], 'Undefined' if order['method'] == 'Blik' else 'Pending',
                        order['method'] in ('Transfer', 'PayPo'))
    for item in b['items']:
        catalog.product(item['productId'])['stock'] -= item['count']
        if item.get('box'):
            mark_prize_bought(item['box']['rolled'])
    STATE['orders'][oid] = order
    baskets.empty(b)
    return ok(order_json(order))


def mark_prize_bought(rolled_id):
    """A box prize bought with an order is used up (see api_box.py)."""
    import api_box
    for r in api_box.S['rolled']:
        if r['id'] == rolled_id:
            r['bought'] = True


def time_year():
    import time
    return time.gmtime(now()).tm_year


# ---- reading orders -------------------------------------------------------------------------------

@route('GET', r'Orders')
@needs_user
def list_orders(req, account):
    items = orders_of(account)
    wanted = {s for s in (req.arg('orderQuery.criteria.statusIds') or '').split(',') if s}
    if wanted:
        items = [o for o in items if status(o) in wanted]
    sort = (req.arg('orderQuery.sort') or '').lower()
    if sort.startswith('createtime') and not sort.endswith('desc'):
        items = list(reversed(items))
    try:
        page, total, pages, current = catalog.paged(items, req.arg('orderQuery.pagination.pageSize'),
                                                    req.arg('orderQuery.pagination.currentPage'))
    except ValueError:
        return errors(400, [('InvalidPagination', 'Bad paging.', 'pagination')])
    return ok({'Items': [header_json(o) for o in page], 'TotalCount': total, 'TotalPages': pages, 'Page': current})


@route('GET', r'Orders/LastOrder')
@needs_user
def last_order(req, account):
    mine = orders_of(account)
    if not mine:
        return Answer(204, None)
    o = mine[0]
    return ok({'Id': o['id'], 'CreateTime': iso(o['created']), 'Status': status_json(o), 'BasketHeader': o['header'],
               'Photo': photo(o)})


@route('GET', r'Orders/Cancellation/Reasons')
def cancellation_reasons(req):
    return ok({'Reasons': CHECKOUT['cancellationReasons']})


@route('GET', r'Orders/(?P<id>\d+)')
def get_order(req):
    order, err = own_order(req)
    return err or ok(order_json(order))


@route('POST', r'Orders/(?P<id>\d+)/Status/Cancellation')
def cancel_order(req):
    order, err = own_order(req)
    if err:
        return err
    reason = (req.json().get('Reason') or '').strip()     # one of the reasons, or the text typed under "Other reason"
    if cancellation_state(order) != 'ReadyToCancel':
        return errors(409, [('UnableToCancel', 'The order can not be cancelled any more.', 'Id')])
    order['cancelled'] = {'reason': reason or None, 'time': now()}
    if order.get('transaction') and order['transaction']['status'] != 'Paid':
        order['transaction']['status'] = 'Cancelled'
    for item in order['basket']['Items']:
        catalog.product(item['ProductId'])['stock'] += item['Count']
    for g in order['giftCards']:
        STATE['giftCards'][g['CardNumber']] = r2(STATE['giftCards'][g['CardNumber']] + g['TransactionAmount'])
    return ok(None)


@route('GET', r'Orders/(?P<id>\d+)/PaymentMethods')
def payment_methods(req):
    order, err = own_order(req)
    if err:
        return err
    if not repayable(order):
        return ok({'AllowedPaymentMethods': []})
    methods = [m for m in CHECKOUT['paymentMethods'] if m['PaymentMethodId'] in PAY_NOW
               and not m['groups'] and order['toPay'] <= m.get('maxTotal', float('inf'))]
    return ok({'AllowedPaymentMethods': [{'PaymentMethodId': m['PaymentMethodId'], 'PaymentGroupId': m['PaymentGroupId'],
                                          'CostRaw': m['AdditionalFee'], 'Description': m['Description']} for m in methods]})


@route('PUT', r'Orders/(?P<id>\d+)/Pay')
def pay_order(req):
    order, err = own_order(req)
    if err:
        return err
    body = req.json()
    method = body.get('PaymentMethod') or order['method']
    if not repayable(order):
        return errors(409, [('OrderNotPayable', 'The order needs no payment.', 'Id')])
    if method not in PAY_NOW:
        return errors(400, [('InvalidPaymentMethod', 'This method can not pay an order now.', 'PaymentMethod')])
    if method == 'Blik':
        code = (body.get('Blik') or {}).get('Code') or ''
        if not re.fullmatch(r'\d{6}', code):
            return errors(400, [('InvalidBlikCode', 'A BLIK code has 6 digits.', 'Code')])
        new_transaction(order, method, 'Pending', False)    # until the user confirms it in the bank's app
    elif method == 'GooglePay':
        if not (body.get('GooglePay') or {}).get('Token'):
            return errors(400, [('Required', 'The Google Pay token is missing.', 'Token')])
        new_transaction(order, method, 'Processing', False)
    else:
        new_transaction(order, method, 'Pending', method in ('Transfer', 'PayPo'))
    order['method'] = method
    return ok(transaction_json(order))


@route('GET', r'Orders/(?P<id>\d+)/PaymentTransaction')
def payment_transaction(req):
    order, err = own_order(req)
    if err:
        return err
    if transaction(order) is None:
        return errors(404, [('NotFound', 'The order has no payment transaction.', 'Id')])
    return ok(transaction_json(order))


def settle(number, status='Paid'):
    """Marks the order whose transaction has this number as paid (or failed); the order or None."""
    for order in STATE['orders'].values():
        t = order.get('transaction')
        if t and t['number'] == number:
            if t['status'] in ('Pending', 'Processing'):
                t['status'] = status
                if status == 'Paid':
                    order['paidAt'] = now()
            return order
    return None


def pay_order_by_number(number, method, amount):
    """A payment made outside the shop (Dotpay, Masterpass) for the order with this number: the
    order is paid when the amount covers what it owes. The order or None."""
    order = next((o for o in STATE['orders'].values() if o['number'] == number), None)
    if order is None or not repayable(order) or amount + 0.005 < order['toPay']:
        return None
    new_transaction(order, method, 'Paid', False)
    order['paidAt'] = now()
    return order


@route('GET', r'(?P<number>[^/]+)', host='pay.store.example', shop=False)
def pay_by_link(req):
    """The pay-by-link page of a transfer or PayPo payment: opening it pays the order."""
    order = settle(req.params['number'])
    if order is None:
        return Answer(404, '<html><body><h1>Unknown payment</h1></body></html>', 'text/html')
    return Answer(200, '<html><body><h1>Payment of %.2f zł received</h1><p>Order %s</p></body></html>'
                  % (order['toPay'], order['number']), 'text/html')


# ---- shipments ----------------------------------------------------------------------------------

@route('GET', r'Shipments/(?P<waybill>[^/]+)')
def shipment(req):
    order = next((o for o in STATE['orders'].values() if waybill(o) == req.params['waybill']), None)
    if order is None:
        return errors(404, [('NotFound', 'There is no shipment %s.' % req.params['waybill'], 'WaybillNumber')])
    code = order['shipper'] or 'XKom'
    info = CHECKOUT['shipperInfo'].get(code, CHECKOUT['shipperInfo']['XKom'])
    since = started(order)
    m = PROGRESS
    steps = [(m['Sent'], 'InProgress', 'Handed over to %s' % info['Name']),
             (m['Sent'] + (m['Delivered'] - m['Sent']) / 2, 'InProgress', 'On the way to the recipient'),
             (m['Delivered'], 'Delivered', 'Delivered')]
    dest = order['basket'].get('ShipmentParams') or {}
    city = (dest.get('CourierShipment') or dest.get('PolishPostDeliveryPointShipment') or {}).get('City')
    activity = [{'Status': s, 'StatusDescription': text, 'Location': {'Lines': None, 'Country': 'PL',
                                                                        'City': city if s == 'Delivered' else 'Warszawa',
                                                                        'PostCode': None},
                 'Date': iso(since + minutes * 60)} for minutes, s, text in steps if now() >= since + minutes * 60]
    return ok({'WaybillNumber': req.params['waybill'], 'TrackingUrl': info['tracking'] + req.params['waybill'],
               'AdditionalInfo': 'Expected %s' % baskets.day_label(order['deliveryDate']),
               'Shipper': {'Code': code, 'Name': info['Name'], 'PhoneNumber': info['PhoneNumber'],
                           'LogoUrl': catalog.photo_template('shippers', code, 0).replace('{SIZE}', 'small').replace('{PARAMS}', '')},
               'Activity': list(reversed(activity))})
